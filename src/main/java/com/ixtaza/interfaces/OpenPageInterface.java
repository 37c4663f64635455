/*
 * Page navigation contract: open from a React Native ReadableMap, open a URL, close, and record
 * the opening source.
 */
package com.ixtaza.interfaces;

import com.facebook.react.bridge.ReadableMap;

public interface OpenPageInterface {

    /**
     * 通知初始化打开页面
     *
     * @param params
     */
    boolean openPage(ReadableMap params);

    /**
     * 打开一个url
     */
    void openUrl(String url);

    /**
     * 关闭页面
     */
    void closePage();

    /**
     * 设置页面来源
     */
    void setOutSide(boolean outSideOpen);
}
