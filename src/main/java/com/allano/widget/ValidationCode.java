/*
 * Picks a four-character code from CHARS once, in the constructor, and draws it with one noise
 * line per character. Typed text is compared with the code regardless of case, so getting a new
 * code needs a new view.
 */
package com.allano.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.Random;

/**
 * 登录验证码：显示随机生成的 4 位字母数字，isEqualsIgnoreCase 校验输入(忽略大小写)
 */
public class ValidationCode extends View {

    private static final String CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ";
    private static final int LENGTH = 4;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String code;

    public ValidationCode(Context context) {
        this(context, null);
    }

    public ValidationCode(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ValidationCode(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
        Random random = new Random();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < LENGTH; i++) {
            builder.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        code = builder.toString();
    }

    public boolean isEqualsIgnoreCase(String input) {
        // A null input returns false.
        return code.equalsIgnoreCase(input);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for one text size per character plus one spare for the width, and two for the
        // height, so 20 px text asks for 100 by 40; resolveSize lets the parent's spec override
        // this.
        int width = (int) (paint.getTextSize() * (LENGTH + 1));
        int height = (int) (paint.getTextSize() * 2);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(230, 236, 242));
        float step = getWidth() / (float) (LENGTH + 1);
        // ascent is negative, so this baseline puts the middle of the glyphs at the middle of the
        // view.
        float baseline = (getHeight() - paint.ascent() - paint.descent()) / 2;
        paint.setStrokeWidth(2);
        // 干扰线与颜色随验证码固定，重绘时不变
        Random random = new Random(code.hashCode());
        for (int i = 0; i < LENGTH; i++) {
            paint.setColor(Color.rgb(random.nextInt(120), random.nextInt(120), random.nextInt(120)));
            // The +1 keeps the bound positive when a size is 0, where nextInt(0) would throw.
            canvas.drawLine(random.nextInt(getWidth() + 1), random.nextInt(getHeight() + 1),
                    random.nextInt(getWidth() + 1), random.nextInt(getHeight() + 1), paint);
            // Each character uses its line's color, and with a width of 100 the characters start
            // at x 10, 30, 50 and 70.
            canvas.drawText(String.valueOf(code.charAt(i)), step * (i + 0.5f), baseline, paint);
        }
    }
}
