/* Weex SDK stand-in (not served): the adapters the application hands to WXSDKEngine.initialize. */
package com.taobao.weex;

import com.taobao.weex.adapter.IWXConfigAdapter;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.performance.IApmGenerator;

/**
 * Keeps only image, APM and config adapters, unlike Weex's InitConfig, which holds many more.
 */
public class InitConfig {
    IWXImgLoaderAdapter imgAdapter;
    IApmGenerator apmGenerater;
    IWXConfigAdapter configAdapter;

    public static class Builder {
        private final InitConfig config = new InitConfig();

        public Builder setImgAdapter(IWXImgLoaderAdapter adapter) {
            config.imgAdapter = adapter;
            return this;
        }

        public Builder setApmGenerater(IApmGenerator generator) {
            config.apmGenerater = generator;
            return this;
        }

        public Builder setConfigAdapter(IWXConfigAdapter adapter) {
            config.configAdapter = adapter;
            return this;
        }

        public InitConfig build() {
            return config;
        }
    }
}
