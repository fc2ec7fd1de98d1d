/*
 * Retrofit endpoint that fetches the current announcement with a parameterless POST.
 */
package com.allano.service;

import com.allano.entity.MessageNotice;

import retrofit2.http.POST;

import rx.Observable;

public interface MessageNoticeService {
  @POST("A_Announcement")
  Observable<MessageNotice> getCurrentNotice();
}
