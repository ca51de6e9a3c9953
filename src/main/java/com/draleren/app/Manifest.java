/*
 * Holds the app's custom permission names as string constants, each prefixed with the
 * com.draleren.app package, so code can refer to them without repeating the literals.
 */
package com.draleren.app;

public final class Manifest {

  /**
   * The lowercase nested class holds only constants, so code refers to each one as
   * Manifest.permission.NAME.
   */
  public static final class permission {
    public static final java.lang.String MIPUSH_RECEIVE = "com.draleren.app.permission.MIPUSH_RECEIVE";
    public static final java.lang.String JPUSH_MESSAGE = "com.draleren.app.permission.JPUSH_MESSAGE";
    public static final java.lang.String PROCESS_PUSH_MSG = "com.draleren.app.permission.PROCESS_PUSH_MSG";
    public static final java.lang.String PUSH_PROVIDER = "com.draleren.app.permission.PUSH_PROVIDER";
    public static final java.lang.String PUSH_WRITE_PROVIDER = "com.draleren.app.permission.PUSH_WRITE_PROVIDER";
  }
}
