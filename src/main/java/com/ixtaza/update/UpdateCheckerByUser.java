/*
 * Decides whether a found update should be offered, combining the update's own flags with the
 * ignore records that UpdateCheckNotifierByUser writes to the SaveInfoPreference_ preferences.
 */
package com.ixtaza.update;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.ixtaza.GlobalConfig;
import com.ixtaza.entity.AppVersionResponse;
import com.ixtaza.pref.SaveInfoPreference_;

import java.text.MessageFormat;

import org.lzh.framework.updatepluginlib.base.UpdateChecker;
import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.util.ActivityManager;

public class UpdateCheckerByUser extends UpdateChecker {
    @Override
    public boolean a(Update version) {
        if(TextUtils.isEmpty(version.getVersionName())){
            return false;
        }

        // A global always-show setting or a forced update prompts regardless of any stored ignore
        // record.
        if(GlobalConfig.alwaysShowUpdate || version.isForced()){
            return true;
        }
        Activity activity = ActivityManager.b().d();
        SharedPreferences sharedPreference = new SaveInfoPreference_(activity).getSharedPreferences();
        if(version instanceof AppVersionResponse){
            AppVersionResponse response = (AppVersionResponse) version;
            String updateType = response.getUpdateType();
            // updateType "1" is never prompted from here, since the forced and always-show cases
            // have already returned true.
            if(TextUtils.equals(updateType, "1")){
                return false;
            }
            String remindType = response.getRemindType();
            if(TextUtils.equals(remindType, "1")){
                String remindDayNum = response.getRemindDayNum();
                if(TextUtils.isEmpty(remindDayNum)){
                    remindDayNum = "1";
                }
                String key = MessageFormat.format("ignoreTime_{0}",response.getVersion());
                long ignoreTime = sharedPreference.getLong(key, 0);
                // Whole days since the stored cancel time, rounded down: a cancel 36 hours ago
                // gives 1, which passes a remindDayNum of "1" and fails "2". With no record the
                // time is 0, so the count is huge and the prompt shows.
                int day = (int) ((System.currentTimeMillis() - ignoreTime)/DateUtils.DAY_IN_MILLIS);
                return day >= (Integer.valueOf(remindDayNum));
            }
        }
        // In all other cases, prompt unless this version name was marked ignored.
        return !sharedPreference.contains(MessageFormat.format("ignoreVersion_{0}", version.getVersionName()));
    }
}
