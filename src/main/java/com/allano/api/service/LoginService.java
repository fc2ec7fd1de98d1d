/*
 * Retrofit interface for the A_UserLogin endpoint. myLogin posts a MyLogin body, and login posts
 * the user name and password as the form fields U_UserName and U_PWD; both emit the MyLogin reply.
 */
package com.allano.api.service;

import com.allano.entity.MyLogin;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface LoginService {

    @POST("A_UserLogin")
    Observable<MyLogin> myLogin(@Body MyLogin myLogin);

    @FormUrlEncoded
    @POST("A_UserLogin")
    Observable<MyLogin> login(@Field("U_UserName") String username, @Field("U_PWD") String password);

}
