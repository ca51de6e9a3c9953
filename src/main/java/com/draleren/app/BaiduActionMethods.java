/*
 * Holds the method names that BaiduActionSingleton.invokeClassMethod looks up by reflection on the
 * Baidu action class. Each value must equal a declared static method name there. ocpcInit holds
 * "init", so its constant name differs from the name that is called.
 */
package com.draleren.app;

/**
 * 百度推广SDK接口
 * */
public class BaiduActionMethods {
    //激活和转化化相关接口
    public final static String logAction = "logAction";
    public final static String enableBackgroundRequest = "enableBackgroundRequest";
    public final static String setActivateInterval = "setActivateInterval";
    public final static String setPrivacyStatus = "setPrivacyStatus";

    //禁用MIIT的api
    public final static String disenableMiit = "disenableMiit";

    //剪切板相关的api
    public final static String enableClip = "enableClip";
    public final static String touchClip = "touchClip";

    //注册监听权限结果的api
    public final static String onRequestPermissionsResult = "onRequestPermissionsResult";

    //ocpc激活的api
    public final static String ocpcInit = "init";

    //控制SDK相关log是否打印
    public final static String setPrintLog = "setPrintLog";

    //传入oaid信息
    public final static String setOaid = "setOaid";
}
