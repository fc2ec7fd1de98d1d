/*
 * Retrofit endpoint that posts a user id and ship id as form fields to fetch an alarm
 * notification.
 */
package com.allano.service;

import com.allano.entity.Alert;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface AlertService {

  @POST("A_AlarmNotification") @FormUrlEncoded
    Observable<Alert> alert(@Field("U_ID") int id, @Field("Ship_ID") int shipId);
}
