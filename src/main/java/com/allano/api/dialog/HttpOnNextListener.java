package com.allano.api.dialog;

/**
 * 成功后的回调
 */
public interface HttpOnNextListener<T> {
    /**
     * 成功后回调方法
     *
     * @param t
     */
    void onNext(T t);
}
