/*
 * Serializable user record of ID, name, password and channel ID; Gson maps U_ID to the JSON key
 * userId.
 */
package com.allano.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class User implements Serializable{

    // user id
    @SerializedName("userId")
    public int U_ID;
    public String U_UserName;
    public String U_PWD;
    public String U_Channel_Id;
}
