/*
 * Content view for the image-style update prompt: it shows the version remark and turns cancel and
 * sure clicks into dialog events. bindData makes the dialog non-cancelable, keeps the
 * AppVersionResponse, and labels the cancel button from its remind type. A sure click passes that
 * same object to onConfirm. The view fields must be filled in before bindData runs, or it
 * dereferences null views.
 */
package com.ixtaza.dialog.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtaza.R;
import com.ixtaza.dialog.OnDialogEventListener;
import com.ixtaza.dialog.OnDialogViewListener;
import com.ixtaza.entity.AppVersionResponse;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(value = R.layout.view_dialog_update_image_layout)
public class UpdateImageDialogView extends FrameLayout implements OnDialogViewListener<AppVersionResponse> {

    /**
     * Set by BaseTypeDialog.init; until then, clicks are ignored.
     */
    public OnDialogEventListener eventListener;

    public AppVersionResponse versionInfo;

    @ViewById
    public ImageView headImage;

    @ViewById
    public View contentLayout;

    @ViewById
    public View scrollView;


    @ViewById
    public TextView cancelButton;

    @ViewById
    public TextView sureButton;

    @ViewById
    public TextView contentText;

    public UpdateImageDialogView(Context context) {
        super(context);
    }

    @Click
    public void onCancelClick() {
        if (null != this.eventListener) {
            eventListener.onCancelClick();
        }
    }

    @Click
    public void onSureClick() {
        if (null != this.eventListener) {
            // versionInfo is still null if this fires before bindData.
            eventListener.onConfirm(versionInfo);
        }
    }

    @Override
    public void setOnDialogEventListener(OnDialogEventListener listener) {
        this.eventListener = listener;
    }

    @Override
    public void bindData(AppVersionResponse versionInfo) {
        if (null != eventListener) {
            // Turns off dismissal by the back key and by outside touches, so the dialog closes
            // only through its buttons.
            eventListener.setCancelable(false);
        }
        this.versionInfo = versionInfo;
        // Remind type "1" gives a "remind next time" label; any other value, including null, gives
        // "don't remind again".
        if (TextUtils.equals(versionInfo.getRemindType(), "1")) {
            cancelButton.setText("下次提醒");
        } else {
            cancelButton.setText("不再提醒");
        }
        contentText.setText(versionInfo.getRemark());
    }
}
