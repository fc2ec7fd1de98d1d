/*
 * A full-screen popup that lists the given strings as rows, with the selected row in blue, above a
 * filler area that closes it. createView builds the whole content: a white column of
 * divider-plus-row pairs followed by the filler view, and setSelectPosition rebuilds it to mark
 * another row. Tapping a row recolors the old and new rows, reports the row's position to the
 * OnUpdateListener and dismisses; tapping the filler only dismisses. selectedView is shared by the
 * rows' click handlers and holds the row currently shown in blue.
 */
package com.allano.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.allano.R;

import java.util.List;

public class TextSelectDialog extends PopupWindow {
    private Context mContext;
    private TextView selectedView;
    private List<String> shipType;
    /**
     * Index into shipType of the row drawn in blue, 0 by default; a value outside the list marks
     * no row in blue.
     */
    private int selectPosition = 0;
    private LayoutInflater inflater;
    private OnUpdateListener onUpdateListener;

    public TextSelectDialog(Context ctx, List<String> shipType) {
        super(ctx);
        mContext = ctx;
        this.shipType = shipType;
        inflater = LayoutInflater.from(mContext);
        initView();
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // 行已在构造时建好，重建以标出新的选中行
        this.setContentView(createView());
    }

    public void setOnUpdateListener(OnUpdateListener onUpdateListener) {
        this.onUpdateListener = onUpdateListener;
    }

    private void initView() {
        this.setContentView(createView());
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        // The color 0xffffff has zero alpha, so this background is fully transparent; setting a
        // background together with outside-touchable lets touches outside the window dismiss it.
        ColorDrawable dw = new ColorDrawable(0xffffff);
        this.setBackgroundDrawable(dw);
        this.update();
    }

    private LinearLayout createView() {
        LinearLayout layout = new LinearLayout(mContext);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(params);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout ll = new LinearLayout(mContext);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ll.setLayoutParams(layoutParams);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setGravity(Gravity.CENTER);
        ll.setBackgroundResource(android.R.color.white);
        TextView segmentationView;
        LinearLayout linearLayout;
        // Each item adds two children to ll, a divider of height R.dimen.segmentation and then the
        // inflated row, so three strings give six children, divider first.
        for (int i = 0; i < shipType.size(); i++) {
            segmentationView = new TextView(mContext);
            segmentationView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, mContext.getResources().getDimensionPixelSize(R.dimen.segmentation)));
            segmentationView.setBackgroundResource(R.color.the_divider);
            View view = inflater.inflate(R.layout.text_select_item, null);
            final TextView itemView = (TextView) view.findViewById(R.id.text_select_item_tv);
            linearLayout = (LinearLayout) view.findViewById(R.id.text_select_item_ll);
            itemView.setText(shipType.get(i));
            // The tag stores the row's position, which the click handler reports to the listener.
            itemView.setTag(i);
            // getDimension returns pixels, so COMPLEX_UNIT_PX keeps the size from being scaled a
            // second time.
            itemView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.font_big));
            if (i == selectPosition) {
                selectedView = itemView;
                itemView.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
                // From the constructor the listener is still null; setSelectPosition rebuilds the
                // rows and reports the newly marked row to a listener already set.
                if (onUpdateListener != null) {
                    onUpdateListener.OnUpdate((Integer) itemView.getTag());
                }
            } else {
                itemView.setTextColor(ContextCompat.getColor(mContext, R.color.black_font));
            }
            // The click goes to the row's container, and the handler takes its child at index 1 as
            // the text view, so the text_select_item layout must keep the TextView at that
            // position.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The previous selection is recolored before the tapped row is marked, so only
                    // one row shows blue.
                    selectedView.setTextColor(ContextCompat.getColor(mContext, R.color.black_font));
                    ((TextView) ((LinearLayout) v).getChildAt(1)).setTextColor(ContextCompat.getColor(mContext, R.color.blue));
                    selectedView = ((TextView) ((LinearLayout) v).getChildAt(1));
                    if (onUpdateListener != null) {
                        onUpdateListener.OnUpdate((Integer) ((LinearLayout) v).getChildAt(1).getTag());
                    }
                    dismiss();
                }
            });

            ll.addView(segmentationView);
            ll.addView(view);
        }
        // The filler takes the height left below the list and closes the popup when tapped.
        TextView alphaView = new TextView(mContext);
        alphaView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        alphaView.setBackgroundResource(R.color.alpha_bg);
        alphaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        layout.addView(ll);
        layout.addView(alphaView);
        return layout;
    }

    /**
     * Receives the zero-based position of the chosen row, on a tap and when setSelectPosition
     * rebuilds the rows while a listener is set.
     */
    public interface OnUpdateListener {
        void OnUpdate(int position);
    }
}
