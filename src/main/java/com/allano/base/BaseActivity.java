/*
 * Prepares a LayoutInflater in onCreate and builds a focusable PopupWindow. The window's width is
 * taken from setPopWindowWidth when initPopWindow runs.
 */
package com.allano.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Activity 基类：提供 inflater 和一个居中显示的弹窗 popWindow
 */
public class BaseActivity extends AppCompatActivity {

    public LayoutInflater inflater;
    public PopupWindow popWindow;
    private int popWindowWidth = ViewGroup.LayoutParams.MATCH_PARENT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses can use inflater only after calling super.onCreate.
        inflater = LayoutInflater.from(this);
    }

    /**
     * 设置下一次 initPopWindow 建立的弹窗宽度(像素)
     */
    public void setPopWindowWidth(int width) {
        popWindowWidth = width;
    }

    /**
     * 用 view 建立弹窗，可获得焦点，点击外部关闭
     */
    public void initPopWindow(View view) {
        // Each call replaces popWindow with a new window; an earlier window is not dismissed here.
        popWindow = new PopupWindow(view, popWindowWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Older platform versions close a window on an outside touch only when it has a
        // background, and transparent keeps the view's own look.
        popWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popWindow.setOutsideTouchable(true);
    }
}
