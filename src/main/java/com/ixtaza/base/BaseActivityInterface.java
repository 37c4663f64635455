package com.ixtaza.base;

/**
 * 页面的基础的接口类，应该关于页面的相关必须接口类，都写在这里面。
 *
 */
public interface BaseActivityInterface {

}
