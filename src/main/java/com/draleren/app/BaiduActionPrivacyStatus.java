/*
 * Integer codes for the user's privacy choice: -1 refused, 0 no choice made, 1 agreed.
 */
package com.draleren.app;

/**
 * 用户隐私权限
 * */
public class BaiduActionPrivacyStatus {
    public final static int DISAGREE = -1;
    public final static int NOT_OP = 0;
    public final static int AGREE = 1;
}
