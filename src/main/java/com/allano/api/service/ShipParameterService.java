/*
 * Posts a ShipParameter body to the A_ShipOrderIntention endpoint and emits the reply as a
 * ShipParameter.
 */
package com.allano.api.service;

import com.allano.entity.ShipParameter;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface ShipParameterService {

    @POST("A_ShipOrderIntention")
    Observable<ShipParameter> submit(@Body ShipParameter message);
}
