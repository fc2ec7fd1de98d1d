/*
 * Requests A_GetShipInfo with the ship id sent as the form field Ship_ID, and emits the
 * ShipOverallMessage reply.
 */
package com.allano.api.service;

import com.allano.entity.ShipOverallMessage;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ShipOverallService {

    @FormUrlEncoded
    @POST("A_GetShipInfo")
    Observable<ShipOverallMessage> getMessage(@Field("Ship_ID") int id);
}
