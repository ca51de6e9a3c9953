/*
 * Callback interface for clicks on a floating-window player view.
 */
package com.alibaba.weex.commons.listener;

public interface WindowPlayerListener {

    /**
     * 悬浮窗点击事件
     */
    void onPlayerViewClick();
}
