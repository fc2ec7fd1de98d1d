/*
 * A reply envelope whose list payload is read from the JSON key module into result.
 */
package com.allano.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseArray<T> extends Response {
    @SerializedName("module")
    public List<T> result;
}
