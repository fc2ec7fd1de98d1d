package com.allano.api;

public class Consts {

    public static final boolean DEBUG = false; // debug 模式
    public static final boolean API_DEBUG = true; // 数据 debug 模式
    public static final boolean JPUSH_DEBUG = false; // 推送 Log
    public static final boolean BUTTERKNIFE_DEBUG = false; // 注解 Case
    public static final boolean PICASSO_DEBUG = false; // 图片加载 Case
    public static final boolean EMULATOR = true; // 是否运行在模拟器

    public static final int FALSE = 0;
    public static final int TRUE = 1;

    public static final int Android = 2;

    // 默认分页大小
    public static final int DEFAULT_PAGE_SIZE = 15;

}
