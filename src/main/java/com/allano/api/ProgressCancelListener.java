/*
 * Called when the progress dialog is cancelled; UProgressSubscriber responds by unsubscribing.
 */
package com.allano.api;

public interface ProgressCancelListener {

    void onCancelProgress();
}
