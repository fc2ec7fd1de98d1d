/*
 * Ship list queries that all post to one endpoint: one sends every filter plus paging, and the
 * others filter only by name or only by type.
 */
package com.allano.service;

import com.allano.entity.ShipList;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ShipListService {
    /**
     * Null name or type strings are left out of the form.
     */
    @FormUrlEncoded
    @POST("A_GetShipName")
    Observable<ShipList> getAllShipList(@Field("User_ID")int id, @Field("Ship_Name")String name, @Field("Ship_Type") String type, @Field("PageIndex")int pageIndex, @Field("pageSize")int pageSize);

    @FormUrlEncoded
    @POST("A_GetShipName")
    Observable<ShipList> getShipListName(@Field("User_ID")int id, @Field("Ship_Name")String name);

    @FormUrlEncoded
    @POST("A_GetShipName")
    Observable<ShipList> getShipListType(@Field("User_ID")int id, @Field("Ship_Type") String type);
}
