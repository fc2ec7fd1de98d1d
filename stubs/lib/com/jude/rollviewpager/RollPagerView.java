// Stand-in for the com.jude.rollviewpager RollPagerView, which no registry serves: only what this app calls.
package com.jude.rollviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A ViewPager that shows its adapter's pages and, while attached to a window, moves to the next
 * page every play delay milliseconds, going back to the first after the last. An optional hint
 * view sits along the bottom edge.
 */
public class RollPagerView extends RelativeLayout {
    private final ViewPager pager;
    private View hintView;
    private int playDelay;
    private boolean attached;

    private final Runnable playNext = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = pager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                int next = (pager.getCurrentItem() + 1) % adapter.getCount();
                pager.setCurrentItem(next, next != 0);
            }
            startPlay();
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RollPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(PagerAdapter adapter) {
        pager.setAdapter(adapter);
        restartPlay();
    }

    /** Milliseconds between pages; 0 or less stops the auto-advance. */
    public void setPlayDelay(int playDelay) {
        this.playDelay = playDelay;
        restartPlay();
    }

    /** Shows hintView along the bottom edge in place of the previous one; null means no hint. */
    public void setHintView(View hintView) {
        if (this.hintView != null) {
            removeView(this.hintView);
        }
        this.hintView = hintView;
        if (hintView != null) {
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(ALIGN_PARENT_BOTTOM);
            addView(hintView, lp);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        restartPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        removeCallbacks(playNext);
        super.onDetachedFromWindow();
    }

    private void restartPlay() {
        removeCallbacks(playNext);
        startPlay();
    }

    private void startPlay() {
        if (attached && playDelay > 0) {
            postDelayed(playNext, playDelay);
        }
    }
}
