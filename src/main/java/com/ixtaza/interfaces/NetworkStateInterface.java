/*
 * One boolean query that implementers answer with current network connectivity.
 */
package com.ixtaza.interfaces;

public interface NetworkStateInterface {

    /**
     * 获取网络链接状态
     */
    boolean isNetworkAvailable();
}
