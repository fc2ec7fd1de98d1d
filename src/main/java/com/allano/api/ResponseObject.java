/*
 * Wraps a single payload read from the key module; it does not extend Response, so it has no
 * status fields.
 */
package com.allano.api;

import com.google.gson.annotations.SerializedName;

public class ResponseObject<T> {
    @SerializedName("module")
    public T result;

}
