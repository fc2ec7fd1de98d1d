/*
 * getBaseUrl picks LOCAL while Consts.API_DEBUG is true and REMOTE otherwise, but both are built
 * from the same host and port, so either choice gives the same URL.
 */
package com.allano.api;

public class Router {
    // 服务器主机，系统属性 allano.host 可改指(测试与启动时为本机)
    public final static String HOST = System.getProperty("allano.host", "203.0.113.10");
    public final static String LOCAL = "http://" + HOST + ":8704/api/";
    public final static String REMOTE = "http://" + HOST + ":8704/api/";


    public static String getBaseUrl() {
        return Consts.API_DEBUG ? LOCAL : REMOTE;
    }
}
