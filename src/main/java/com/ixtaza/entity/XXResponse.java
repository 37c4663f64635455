/*
 * Generic envelope for a business reply: a success flag, a business code, a message and a payload
 * of type T. Public fields and accessors share the same state, and nothing ties success to data
 * being present.
 */
package com.ixtaza.entity;

public class XXResponse<T> {
    /**
     * 是否成功
     */
    public boolean success;
    /**
     * 业务返回码
     */
    public String bizCode;
    /**
     * 业务消息
     */
    public String bizMsg;
    /**
     * 业务数据
     */
    public T data;

    public String getBizCode() {
        return bizCode;
    }

    public String getBizMsg() {
        return bizMsg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public void setBizMsg(String bizMsg) {
        this.bizMsg = bizMsg;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
