package com.draleren.app;

/**
 * A class present some project_info
 */
public final class BuildConfig {
  public static final String APPLICATION_ID = "com.draleren.app";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String FLAVOR = "android";

  public static final int VERSION_CODE = 101;
  public static final String VERSION_NAME = "3.2.0.Android";

  public static final String APP_SECRET_KEY = "YOUR_APP_SECRET_KEY";
  public static final String UmId = "YOUR_UMENG_APP_KEY";
  public static final String LocalIp = "192.168.0.205";
  public static final String channel = "android";
  public static final String externalLibraryName = "";

  //是否初始化ocpc
  public static final Boolean INIT_OCPC = false;
  public static final String SOURSE_DATE = "20220822";
  public static final Long USER_ACTION_SET_ID = 16698L;
}
