/*
 * Gives UProgressSubscriber a new ProgressDialog on the given context, built even when show is
 * false. The one-argument constructor turns showing on, and isShowProgressDialog answers with the
 * flag.
 */
package com.allano.api;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 请求期间显示加载框的 Subscriber；show 为 false 时不显示
 */
public abstract class ProgressSubscriber<T> extends UProgressSubscriber<T> {

    private final boolean show;

    public ProgressSubscriber(Context context) {
        this(context, true);
    }

    public ProgressSubscriber(Context context, boolean show) {
        super(new ProgressDialog(context));
        this.show = show;
    }

    @Override
    public boolean isShowProgressDialog() {
        return show;
    }
}
