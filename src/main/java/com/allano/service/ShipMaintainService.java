/*
 * Posts a ShipMaintain object as the request body to A_ShipOrderIntention and parses the
 * OrderMessage reply.
 */
package com.allano.service;

import com.allano.entity.OrderMessage;
import com.allano.entity.ShipMaintain;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface ShipMaintainService {

  @POST("A_ShipOrderIntention")
    Observable<OrderMessage> submit(@Body ShipMaintain shipMaintain);
}
