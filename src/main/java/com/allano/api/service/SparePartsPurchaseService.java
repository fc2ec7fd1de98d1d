/*
 * Posts a SparePartsPurchase body to A_ShipOrderIntention, the endpoint the other order services
 * also use, and reads the reply as that type.
 */
package com.allano.api.service;

import com.allano.entity.SparePartsPurchase;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface SparePartsPurchaseService {

    @POST("A_ShipOrderIntention")
    Observable<SparePartsPurchase> submit(@Body SparePartsPurchase message);

}
