package com.ixtaza.interfaces;

/**
 * Alias and tag each take a single String.
 */
public interface PushInterface {

    /**
     * 用于设置别名
     *
     * @param alias {@code String} 别名
     */
    void setAlias(String alias);

    /**
     * 用于设置标签
     *
     * @param tag {@code String} 标签
     */
    void setTag(String tag);

    /**
     * 用于停止推送服务
     */
    void stopPush();

    /**
     * 用于重启推送服务
     */
    void resumePush();
}
