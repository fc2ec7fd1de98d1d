/*
 * Retrofit endpoint that posts a user id as a form field and parses a ShipType.
 */
package com.allano.service;

import com.allano.entity.ShipType;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ShipTypeService {
  @FormUrlEncoded
  @POST("A_GetShipType")
  Observable<ShipType> getType(@Field("U_ID")int id);
}
