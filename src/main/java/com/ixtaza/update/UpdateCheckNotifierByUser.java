/*
 * Builds the dialog that offers a found update, choosing its kind by the type of the update data
 * held in b. For AppVersionResponse it uses one of two project dialogs and handles confirm and
 * cancel through a listener. For any other update it builds a plain AlertDialog with update,
 * ignore and cancel buttons. Cancelling or ignoring writes ignoreTime_ or ignoreVersion_ keys into
 * the SaveInfoPreference_ preferences, which UpdateCheckerByUser reads to decide whether to prompt
 * again.
 */
package com.ixtaza.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ixtaza.GlobalConfig;
import com.ixtaza.dialog.BaseTypeDialog;
import com.ixtaza.dialog.OnDialogCallbackListener;
import com.ixtaza.dialog.UpdateImageDialog_;
import com.ixtaza.dialog.UpdateNormalDialog_;
import com.ixtaza.entity.AppVersionResponse;
import com.ixtaza.interfaces.UpdateVersionCallbackInterface;
import com.ixtaza.pref.SaveInfoPreference_;

import java.text.MessageFormat;

import org.lzh.framework.updatepluginlib.base.CheckNotifier;
import org.lzh.framework.updatepluginlib.util.SafeDialogHandle;

public class UpdateCheckNotifierByUser extends CheckNotifier {


    @Override
    public Dialog a(final Activity context) {
        Dialog dialog;
        if (b instanceof AppVersionResponse) {
            final AppVersionResponse appVersion = (AppVersionResponse) b;
            final String updateType = appVersion.getUpdateType();

            BaseTypeDialog<AppVersionResponse, AppVersionResponse> baseTypeDialog;
            if(GlobalConfig.alwaysShowUpdate || b.isForced() || TextUtils.equals(updateType, "1")){
                baseTypeDialog = UpdateNormalDialog_.create(context);
            }else{
                baseTypeDialog = UpdateImageDialog_.create(context);
            }
            dialog = baseTypeDialog;
            baseTypeDialog.setCallbackListener(
                    new OnDialogCallbackListener.SampleOnDialogCallbackListener<AppVersionResponse>() {
                        @Override
                        public void onConfirm(AppVersionResponse response) {
                            UpdateCheckNotifierByUser.this.a();
                            SafeDialogHandle.b(dialog);
                        }

                        // The hosting activity is told about the cancel first, if it implements
                        // UpdateVersionCallbackInterface, before any preference is written.
                        @Override
                        public void onCancel() {
                            if(context instanceof UpdateVersionCallbackInterface){
                                ((UpdateVersionCallbackInterface)context).onCancel();
                            }
                            SharedPreferences sharedPreference = new SaveInfoPreference_(context).getSharedPreferences();
                            String currentUpdateType = appVersion.getUpdateType();
                            String remindType = appVersion.getRemindType();

                            // Only updateType "2" records the choice; for other types cancel just
                            // closes the dialog and leaves the stored preferences as they were.
                            if(TextUtils.equals(currentUpdateType, "2")){
                                // remindType "1" stores the cancel time, which UpdateCheckerByUser
                                // compares with remindDayNum; any other value stores an
                                // ignoreVersion_ flag keyed by getVersion().
                                if(TextUtils.equals(remindType, "1")){
                                    String key = MessageFormat.format("ignoreTime_{0}", appVersion.getVersion());
                                    sharedPreference.edit().putLong(key , System.currentTimeMillis()).apply();
                                    UpdateCheckNotifierByUser.this.b();
                                }else{
                                    String key = MessageFormat.format("ignoreVersion_{0}", appVersion.getVersion());
                                    // An existing flag is left as it is, so repeated cancels write
                                    // nothing new.
                                    if (!sharedPreference.contains(key)) {
                                        sharedPreference.edit().putBoolean(key, true).apply();
                                    }
                                    UpdateCheckNotifierByUser.this.c();
                                }
                            }
                            SafeDialogHandle.b(dialog);
                        }

                    }
            );
            // Data is bound after the listener is attached, so the dialog has both before it is
            // shown.
            baseTypeDialog.bindData(appVersion);
        } else {
            String updateContent = b.getUpdateContent();
            // The version line comes first, and the update notes follow after three line breaks
            // only when there are any; an update with empty notes shows just the version line.
            String message = "版本号: " + b.getVersionName() + (TextUtils.isEmpty(updateContent) ? "" : "\n\n\n" + updateContent);
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setMessage(message)
                    .setTitle("你有新版本需要更新")
                    .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            a();
                            SafeDialogHandle.b((Dialog) dialog);
                        }
                    });
            // The "don't show again" button appears only when the update allows ignoring and is
            // not forced; it writes ignoreVersion_ with the version name, the same key
            // UpdateCheckerByUser's last test reads.
            if (b.isIgnore() && !b.isForced()) {
                builder.setNeutralButton("不再显示", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SharedPreferences sharedPreference = new SaveInfoPreference_(context).getSharedPreferences();
                        String key = MessageFormat.format("ignoreVersion_{0}", UpdateCheckNotifierByUser.this.b.getVersionName());
                        if (!sharedPreference.contains(key)) {
                            sharedPreference.edit().putBoolean(key, true).apply();
                        }
                        c();
                        SafeDialogHandle.b((Dialog) dialog);
                    }
                });
            }
            // Forced updates get no cancel button, and with setCancelable(false) below, neither
            // back nor an outside tap closes the dialog, so the update button is the only way to
            // close it.
            if (!b.isForced()) {
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        b();
                        SafeDialogHandle.b((Dialog) dialog);
                    }
                });
            }
            builder.setCancelable(false);
            dialog = builder.create();
        }

        return dialog;
    }
}
