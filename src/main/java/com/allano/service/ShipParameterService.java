/*
 * Posts a ShipParameter object as the request body to A_ShipOrderIntention and parses the
 * OrderMessage reply.
 */
package com.allano.service;

import com.allano.entity.OrderMessage;
import com.allano.entity.ShipParameter;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface ShipParameterService {
  @POST("A_ShipOrderIntention")
    Observable<OrderMessage> submit(@Body ShipParameter shipParameter);
}
