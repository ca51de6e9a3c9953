/* Weex SDK stand-in (not served): the real SDK checks that its native engine fits the CPU; the
 * stand-in has no native engine, so every CPU fits. */
package com.taobao.weex.utils;

public class WXSoInstallMgrSdk {
    public static boolean isCPUSupport() {
        return true;
    }
}
