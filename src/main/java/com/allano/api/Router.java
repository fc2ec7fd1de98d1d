package com.allano.api;

public class Router {
    public final static String LOCAL = "http://203.0.113.10:8704/api/";
    public final static String REMOTE = "http://203.0.113.10:8704/api/";


    public static String getBaseUrl() {
        return Consts.API_DEBUG ? LOCAL : REMOTE;
    }
}
