/*
 * Retrofit endpoint that posts a ship id as a form field to A_GetShipInfo and parses a
 * ShipOverallMessage.
 */
package com.allano.service;

import com.allano.entity.ShipOverallMessage;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ShipOverallService {
  @POST("A_GetShipInfo") @FormUrlEncoded
    Observable<ShipOverallMessage> getMessage(@Field("Ship_ID") int id);
}
