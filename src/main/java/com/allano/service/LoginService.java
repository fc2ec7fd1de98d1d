/*
 * Retrofit login API: one POST signs a user in with name, password, channel id and an Android
 * flag, and the other changes a user's password by user id.
 */
package com.allano.service;

import com.allano.entity.ChangePassword;
import com.allano.entity.Login;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface LoginService {

    @FormUrlEncoded
    @POST("A_UserLogin")
    Observable<Login> login(@Field("U_UserName") String loginname, @Field("U_PWD") String password,
                               @Field("U_Channel_Id") String num, @Field("U_IsAndroid") boolean android);

    @FormUrlEncoded
    @POST("A_ModifyPassword")
    Observable<ChangePassword> changePassword(@Field("U_ID") int id, @Field("U_PWD") String oldPwd);
}
