/*
 * Shows and hides one loading dialog from any thread: callers send message code 1 or 2, and both
 * are handled on the main looper, the only thread that may touch the dialog. When cancelable is
 * true, cancelling the dialog calls the listener's onCancelProgress.
 */
package com.allano.api;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 在主线程显示(消息 1)和关闭(消息 2)加载 Dialog；可取消时，取消 Dialog 即取消请求
 */
public class ProgressHandler extends Handler {

    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;

    private final Dialog dialog;
    private final ProgressCancelListener progressCancelListener;
    private final boolean cancelable;

    public ProgressHandler(Dialog dialog, ProgressCancelListener progressCancelListener, boolean cancelable) {
        super(Looper.getMainLooper());
        this.dialog = dialog;
        this.progressCancelListener = progressCancelListener;
        this.cancelable = cancelable;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                // The cancel setting and the listener are applied on every show, before the dialog
                // appears. The listener is used only when cancelable is true, so it is not touched
                // otherwise.
                dialog.setCancelable(cancelable);
                if (cancelable) {
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            progressCancelListener.onCancelProgress();
                        }
                    });
                }
                // The isShowing checks make repeated show or dismiss messages harmless, and any
                // other message code is ignored.
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                break;
            case DISMISS_PROGRESS_DIALOG:
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
        }
    }
}
