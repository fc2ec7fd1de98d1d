/*
 * Retrofit endpoint that posts a ship id as a form field to A_GetFinRays and parses a
 * RayReductionFin.
 */
package com.allano.service;

import com.allano.entity.RayReductionFin;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface RayReductionFinService {
    @FormUrlEncoded
    @POST("A_GetFinRays")
    Observable<RayReductionFin> getRayReductionFin(@Field("Ship_ID")int id);
}
