/*
 * Retrofit endpoint that posts a user id and an integer push setting as form fields.
 */
package com.allano.service;

import com.allano.entity.MySet;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface MySetService {
  @POST("A_PushSetting") @FormUrlEncoded
  Observable<MySet> mySet(@Field("U_ID") int id, @Field("U_PushSet") int set);
}
