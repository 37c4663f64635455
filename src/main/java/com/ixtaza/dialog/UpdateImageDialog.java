/*
 * A centered version-update dialog whose content is the image-style update view, bound to and
 * confirmed with an AppVersionResponse.
 */
package com.ixtaza.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.ixtaza.dialog.view.UpdateImageDialogView_;
import com.ixtaza.entity.AppVersionResponse;

import org.androidannotations.annotations.EBean;

/**
 * 版本升级图片弹框
 */
@EBean
public class UpdateImageDialog extends BaseTypeDialog<AppVersionResponse, AppVersionResponse> {

    public UpdateImageDialog(@NonNull Context context) {
        super(context);
        // By this point the BaseTypeDialog constructor has already created the content view and
        // set it on the window.
        Window window = this.getWindow();
        WindowManager.LayoutParams param = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // With CENTER gravity, y offsets the window from the middle, so -150 lifts the dialog 150
        // pixels above center.
        param.y = -150;
        window.setAttributes(param);
    }

    @Override
    public OnDialogViewListener<AppVersionResponse> createView() {
        return UpdateImageDialogView_.create(this.getContext());
    }

}
