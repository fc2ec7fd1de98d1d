/*
 * Declares the app's Retrofit HTTP API in one interface. Every method is a POST to a relative
 * endpoint name and returns an RxJava Observable of the parsed entity. Submissions send a whole
 * object as the request body, while queries send form-encoded fields. Several methods repeat
 * declarations that also appear in the single-purpose service interfaces.
 */
package com.allano.service;

import com.allano.entity.Alert;
import com.allano.entity.ChangePassword;
import com.allano.entity.GetRepairNotice;
import com.allano.entity.GetShipMaintenance;
import com.allano.entity.GetShipOrderIntentionList;
import com.allano.entity.GetSparePartsPurchaseList;
import com.allano.entity.Login;
import com.allano.entity.MessageNotice;
import com.allano.entity.MySet;
import com.allano.entity.OrderMessage;
import com.allano.entity.RayReductionFin;
import com.allano.entity.ShipList;
import com.allano.entity.ShipMaintain;
import com.allano.entity.ShipOverallMessage;
import com.allano.entity.ShipParameter;
import com.allano.entity.ShipType;
import com.allano.entity.SparePartsPurchase;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface IService {

    /**
     * The three submit overloads are chosen by the static type of the argument, and each posts to
     * its own endpoint.
     */
    @POST("A_ShipOrderIntention")
    Observable<OrderMessage> submit(@Body ShipParameter shipParameter);

    @POST("A_ShipMaintenance")
    Observable<OrderMessage> submit(@Body ShipMaintain shipMaintain);

    @POST("A_SparePartsPurchase")
    Observable<OrderMessage> submit(@Body SparePartsPurchase sparePartsPurchase);

    /**
     * The Ship_Info field is filled from an int parameter, while StartTime and EndTime are sent as
     * the given strings.
     */
    @FormUrlEncoded
    @POST("A_GetShipOrderIntentionList")
    Observable<GetShipOrderIntentionList> getShipOrderIntentionList(@Field("Ship_Info") int monitorName,
                                                          @Field("StartTime") String startTime,
                                                          @Field("EndTime") String endTime);
    @FormUrlEncoded
    @POST("A_GetSparePartsPurchaseList")
    Observable<GetSparePartsPurchaseList> getSparePartsPurchaseList(@Field("Ship_Name") String monitorName,
                                                         @Field("StartTime") String startTime,
                                                         @Field("EndTime") String endTime);

    @FormUrlEncoded
    @POST("A_GetShipMaintenance")
    Observable<GetShipMaintenance> getShipMaintenance(@Field("Ship_ID") int shipId);

    /**
     * Takes no fields, so it carries no form annotation, because a form-encoded method needs at
     * least one field.
     */
    @POST("A_GetRepairNotice")
    Observable<List<GetRepairNotice>> getRepairNotice();

    /**
     * U_IsAndroid is sent as the text form of the boolean, and the password string is sent as
     * given.
     */
    @FormUrlEncoded
    @POST("A_UserLogin")
    Observable<Login> login(@Field("U_UserName") String loginname, @Field("U_PWD") String password,
                               @Field("U_Channel_Id") String num, @Field("U_IsAndroid") boolean android);

    /**
     * The U_PWD field is filled from the parameter named oldPwd.
     */
    @FormUrlEncoded
    @POST("A_ModifyPassword")
    Observable<ChangePassword> changePassword(@Field("U_ID") int id, @Field("U_PWD") String oldPwd);

    @FormUrlEncoded
    @POST("A_GetShipInfo")
    Observable<ShipOverallMessage> getMessage(@Field("Ship_ID") int id);

    @FormUrlEncoded
    @POST("A_GetFinRays")
    Observable<RayReductionFin> getRayReductionFin(@Field("Ship_ID")int id);

    @POST("A_Announcement")
    Observable<MessageNotice> getCurrentNotice();

    @FormUrlEncoded
    @POST("A_PushSetting")
    Observable<MySet> mySet(@Field("U_ID") int id, @Field("U_PushSet") int set);
    @FormUrlEncoded
    @POST("A_AlarmNotification")
    Observable<Alert> alert(@Field("U_ID") int id, @Field("Ship_ID") int shipId);

    @FormUrlEncoded
    @POST("A_GetShipType")
    Observable<ShipType> getType(@Field("U_ID")int id);

    /**
     * The three ship list methods share one endpoint and differ only in which filters they send.
     * Retrofit leaves a field out when its String value is null.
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
