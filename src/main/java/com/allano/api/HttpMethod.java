/*
 * Builds one Retrofit IService on the first getInstance call and hands that service out for the
 * life of the process. Every call goes through one OkHttpClient with a PersistCookieJar, so a
 * session cookie set by one response goes with later requests. Connect and read each time out
 * after 10 seconds.
 */
package com.allano.api;

import com.allano.service.IService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求入口：单例，持有在 Router.getBaseUrl() 上建立的 IService
 */
public class HttpMethod {

    private static final int DEFAULT_TIMEOUT = 10; // 秒

    private final IService iService;

    private HttpMethod() {
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(new PersistCookieJar())
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Router.getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        iService = retrofit.create(IService.class);
    }

    public static HttpMethod getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The JVM initializes this holder once, on first access, so concurrent first calls get the
     * same instance.
     */
    private static class SingletonHolder {
        private static final HttpMethod INSTANCE = new HttpMethod();
    }

    public IService getIService() {
        return iService;
    }
}
