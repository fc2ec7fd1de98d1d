/*
 * Ties a progress dialog to the life of an Rx subscription. onStart posts a show message to a
 * ProgressHandler, and onCompleted or onError posts a dismiss message. The handler receives this
 * subscriber as its ProgressCancelListener, and onCancelProgress unsubscribes. A subclass supplies
 * onNext and can override isShowProgressDialog to keep the dialog from showing.
 */
package com.allano.api;

import android.app.Dialog;

/**
 * 在这个 Subscriber 里面对回调进行控制
 *
 * @param <T>
 */
public abstract class UProgressSubscriber<T> extends DefaultSubscriber<T>
        implements ProgressCancelListener {

    private ProgressHandler mProgressHandler; // 用于显示加载 ProgressDialog 的 Handler

    public UProgressSubscriber(Dialog d) {
        this(d, false);
    }

    public UProgressSubscriber(Dialog d, boolean cancelable) {
        mProgressHandler = new ProgressHandler(d, this, cancelable);
    }

    /**
     * 显示加载 Dialog
     */
    private void showProgressDialog() {
        if (mProgressHandler != null && isShowProgressDialog()) {
            mProgressHandler.obtainMessage(ProgressHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }

    /**
     * 消失加载 Dialog
     */
    private void dismissProgressDialog() {
        if (mProgressHandler != null) {
            mProgressHandler.obtainMessage(ProgressHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            // Setting the handler to null makes dismissal one-shot. A second terminal callback
            // posts nothing, and any later showProgressDialog call does nothing either.
            mProgressHandler = null;
        }
    }

    /**
     * 默认为显示加载
     *
     * @return
     */
    public boolean isShowProgressDialog() {
        return true;
    }

    /**
     * 订阅开始时调用
     */
    @Override
    public void onStart() {
        showProgressDialog();
    }

    /**
     * 完成后消失对话框
     */
    @Override
    public void onCompleted() {
        dismissProgressDialog();
    }

    /**
     * 出错消失加载框
     *
     * @param e
     */
    @Override
    public void onError(Throwable e) {
        dismissProgressDialog();
    }

    /**
     * 取消事件监听
     */
    @Override
    public void onCancelProgress() {
        // The check keeps the subscription from being unsubscribed again after it has already
        // ended.
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }
}
