/*
 * Gives Rx subscribers empty onCompleted and onError bodies, so a subclass need only implement
 * onNext.
 */
package com.allano.api;

import rx.Subscriber;

public abstract class DefaultSubscriber<T> extends Subscriber<T> {
    private static final String TAG = DefaultSubscriber.class.getSimpleName();

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

}
