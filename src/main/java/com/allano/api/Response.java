/*
 * The common reply envelope; Gson maps the JSON keys resultCode and errorMessage onto code and
 * errorMsg.
 */
package com.allano.api;

import com.google.gson.annotations.SerializedName;

public class Response {
    @SerializedName("resultCode")
    public String code;
    @SerializedName("errorMessage")
    public String errorMsg;
    public Boolean success;
}
