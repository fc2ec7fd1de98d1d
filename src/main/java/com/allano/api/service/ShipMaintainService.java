/*
 * Posts a ShipMaintain body to A_ShipOrderIntention and emits the reply read back as the same
 * type.
 */
package com.allano.api.service;

import com.allano.entity.ShipMaintain;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface ShipMaintainService {

    @POST("A_ShipOrderIntention")
    Observable<ShipMaintain> submit(@Body ShipMaintain message);
}
