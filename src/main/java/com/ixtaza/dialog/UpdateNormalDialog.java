/*
 * A version-update dialog using the default window placement and the plain update view; it
 * confirms with the same AppVersionResponse type it binds.
 */
package com.ixtaza.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ixtaza.dialog.view.UpdateNormalDialogView_;
import com.ixtaza.entity.AppVersionResponse;

import org.androidannotations.annotations.EBean;

@EBean
public class UpdateNormalDialog extends BaseTypeDialog<AppVersionResponse, AppVersionResponse> {

    public UpdateNormalDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public OnDialogViewListener<AppVersionResponse> createView() {
        // This is called from the BaseTypeDialog constructor, so only state available at that
        // point, such as getContext, is used.
        return UpdateNormalDialogView_.create(this.getContext());
    }
}
