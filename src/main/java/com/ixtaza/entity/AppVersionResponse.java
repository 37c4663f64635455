/*
 * Carries a version-check result as an Update subclass, adding a version, update type, remark
 * text, download address, reminder day count, reminder type and an update flag. The fields are
 * public and are also exposed through getters and setters, so both paths read and write the same
 * state. Nothing here validates or converts the values.
 */
package com.ixtaza.entity;

import java.io.Serializable;

import org.lzh.framework.updatepluginlib.model.Update;

public class AppVersionResponse extends Update implements Serializable {

    /**
     * 版本号
     */
    public String version;
    /**
     * 更新类型
     */
    public String updateType;

    /**
     * 更新信息
     */
    public String remark;

    /**
     * 更新地址
     */
    public String url;

    /**
     * 提醒更新的天数
     */
    public String remindDayNum;


    /**
     * 是否更新
     */
    public boolean update;

    /**
     * APP提醒类型
     */
    public String remindType;

    public String getRemark() {
        return remark;
    }

    public String getRemindDayNum() {
        return remindDayNum;
    }

    public String getRemindType() {
        return remindType;
    }

    public String getUpdateType() {
        return updateType;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemindDayNum(String remindDayNum) {
        this.remindDayNum = remindDayNum;
    }

    public void setRemindType(String remindType) {
        this.remindType = remindType;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public void setUpdateType(String updateType) {
        this.updateType = updateType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
