package org.apache.weex.commons.module;

import com.taobao.weex.common.WXModule;

/**
 * Registered for the pages as "inetDetect"; no method of it is named in the app's code.
 */
public class InetDetectModule extends WXModule {
}
