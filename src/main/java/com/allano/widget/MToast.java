/*
 * Shows a long toast with the given text plus a fixed suffix, horizontally centered and placed 12
 * pixels below the bottom of the given view, measured from the view's position on screen.
 */
package com.allano.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

public class MToast {
    private Context mContext;
    private int x, y;
    final int[] location = new int[2];

    public MToast(Context mContext) {
        this.mContext = mContext;
    }

    public  void show(View view, String strings) {
        view.getLocationOnScreen(location);
        y = location[1] + view.getHeight() + 12;
        Toast toast = Toast.makeText(mContext, strings + "项不能为空", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, y);
        toast.show();
    }

}
