/*
 * Posts a request with no body or parameters to A_Announcement and emits the MessageNotice reply.
 */
package com.allano.api.service;

import com.allano.entity.MessageNotice;

import retrofit2.http.POST;

import rx.Observable;

public interface MessageNoticeService {

    @POST("A_Announcement")
    Observable<MessageNotice> getCurrentNotice();
}
