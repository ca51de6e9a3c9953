/* Weex SDK stand-in (not served): receives the engine's analysis records. */
package com.taobao.weex.performance;

public interface IWXAnalyzer {
    void transfer(String category, String type, String id, String flag);
}
