/*
 * Shows the entries of shipType as a focusable popup sized to 3/7 of the screen width and 1/3 of
 * its height, with one tappable row per entry, showing its Ship_TypeName, inside a scroll view.
 * The rows are built once in the constructor, and the row at selectPosition is highlighted.
 * Tapping a row moves the highlight to it, reports the row's position in shipType to the
 * OnUpdateListener and dismisses the popup.
 */
package com.allano.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.allano.R;
import com.allano.base.Android;
import com.allano.entity.ShipType;

import java.util.List;

/**
 * 船舶类型选择弹窗
 */
public class ShipListSelectDialog extends PopupWindow {
    public static final float WIDTH_PROPORTION = 0.42857143f; //定义获取屏幕宽度比例系数，宽度为3/7屏幕宽
    public static final float HEIGHT_PROPORTION = 0.33333334f; //定义获取屏幕高度比例系数，高度为1/3屏幕高
    /**
     * The row now highlighted, which the click handler un-highlights, so it must be set before any
     * click. That holds whenever the list is non-empty, because at build time row 0 gets it.
     */
    private TextView selectedView;
    private LayoutInflater inflater;
    /**
     * Read once, while the rows are built in the constructor; changing this list afterwards does
     * not change the rows.
     */
    public List<ShipType.LShipTypeEntity> shipType;
    private Context mContext;
    /**
     * Defaults to 0 and is read only while the rows are built from the constructor, so a value set
     * later does not change which row is highlighted.
     */
    private int selectPosition = 0;
    private OnUpdateListener onUpdateListener;

    public ShipListSelectDialog(Context ctx, List<ShipType.LShipTypeEntity> shipType) {
        super(ctx);
        mContext = ctx;
        this.shipType = shipType;
        inflater = LayoutInflater.from(mContext);
        initView();
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public void setOnUpdateListener(OnUpdateListener onUpdateListener) {
        this.onUpdateListener = onUpdateListener;
    }

    private void initView() {
        this.setContentView(createView());
        // 设置窗口高宽属性
        float width = Android.getScreenWidthHeight(mContext)[0];
        float height = Android.getScreenWidthHeight(mContext)[1];
        this.setWidth((int) (width * WIDTH_PROPORTION));
        this.setHeight((int) (height * HEIGHT_PROPORTION));
        this.setFocusable(true);//设置PopupWindow可获得焦点
        this.setTouchable(true);//设置PopupWindow可触摸
        this.setOutsideTouchable(true);
        //背景颜色透明
        ColorDrawable dw = new ColorDrawable(Color.WHITE & 0x00ffffff);
        this.setBackgroundDrawable(dw);
        this.update();
    }

    /**
     * 创建布局
     */
    private ScrollView createView() {
        int padding = mContext.getResources().getDimensionPixelSize(R.dimen.ship_list_dialog_padding);
        ScrollView scrollView = new ScrollView(mContext);
        scrollView.setPadding(0, padding, 0, 0);
        scrollView.setVerticalScrollBarEnabled(false);
        scrollView.setBackgroundResource(R.mipmap.xltc);

        LinearLayout layout = new LinearLayout(mContext);

        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.setPadding(padding, padding, padding, padding);
        layout.setOrientation(LinearLayout.VERTICAL);

        for(int i = 0; i < shipType.size(); i++) {
            final TextView itemView = new TextView(mContext);
            itemView.setText(shipType.get(i).Ship_TypeName);
            itemView.setPadding(padding, padding, padding, padding);
            // The tag holds the row's position in shipType, which is the value passed to OnUpdate.
            itemView.setTag(i);
            itemView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.font_big));
            // This runs from the constructor, before any listener can be set, so the initial
            // highlight triggers no callback.
            if(i == selectPosition) {
                selectedView = itemView;
                itemView.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
                itemView.setBackgroundResource(R.drawable.ship_list_dialog_item_shape);
                if(onUpdateListener != null)
                    onUpdateListener.OnUpdate((int) itemView.getTag());
            } else {
                itemView.setTextColor(ContextCompat.getColor(mContext, R.color.font_txt_white));
            }

            // Each click restores the previous row's white text and clears its background,
            // highlights the tapped row, records it as selectedView, reports its tag, then
            // dismisses the popup.
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // 还原上次选中项的效果
                    selectedView.setTextColor(ContextCompat.getColor(mContext, R.color.font_txt_white));
                    selectedView.setBackgroundResource(0);
                    // 设置当前选中效果
                    ((TextView) arg0).setTextColor(ContextCompat.getColor(mContext, R.color.blue));
                    arg0.setBackgroundResource(R.drawable.ship_list_dialog_item_shape);
                    selectedView = (TextView) arg0;
                    if(onUpdateListener != null)
                        onUpdateListener.OnUpdate((int) arg0.getTag());
                    //消失
                    dismiss();

                }
            });
            layout.addView(itemView);
        }
        scrollView.addView(layout);
        return scrollView;
    }

    /**
     * Receives the index in shipType of the row just chosen.
     */
    public interface OnUpdateListener {
        void OnUpdate(int position);
    }

}
