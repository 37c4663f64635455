/*
 * Content view for the plain update prompt. setupViews fixes the title and button colors and the
 * sure label once the views are bound. bindData makes the dialog non-cancelable, keeps the
 * AppVersionResponse, and switches between an optional and a forced layout by update type. Cancel
 * and sure clicks are forwarded to the dialog, and the sure click carries the stored
 * AppVersionResponse.
 */
package com.ixtaza.dialog.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixtaza.R;
import com.ixtaza.dialog.OnDialogEventListener;
import com.ixtaza.dialog.OnDialogViewListener;
import com.ixtaza.entity.AppVersionResponse;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(value = R.layout.view_dialog_normal_layout)
public class UpdateNormalDialogView extends FrameLayout implements OnDialogViewListener<AppVersionResponse> {

    @ViewById
    public TextView titleText;

    @ViewById
    public TextView contentText;

    @ViewById
    public TextView cancelButton;

    @ViewById
    public TextView sureButton;

    @ViewById
    public View lineView;

    @ViewById
    public View titleLine;

    public AppVersionResponse versionInfo;

    /**
     * Assigned by BaseTypeDialog.init; a null value makes the click handlers do nothing.
     */
    public OnDialogEventListener eventListener;

    public UpdateNormalDialogView(Context context) {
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
            // Sends null if confirmed before bindData has stored a version.
            eventListener.onConfirm(versionInfo);
        }
    }

    @Override
    public void setOnDialogEventListener(OnDialogEventListener listener) {
        this.eventListener = listener;
    }

    /**
     * This dereferences titleText, cancelButton and sureButton, so it must run only after they are
     * bound; the subclass calls it at the end of onViewChanged.
     */
    @AfterViews
    public void setupViews() {
        titleText.setTextColor(Color.BLACK);
        cancelButton.setTextColor(Color.BLACK);
        sureButton.setTextColor(Color.parseColor("#00A3DC"));
        // Replaces whatever text the layout gives the sure button with "update now".
        sureButton.setText("立即更新");
    }

    @Override
    public void bindData(AppVersionResponse versionInfo) {
        if (null != eventListener) {
            // Disabling cancel matters most in the forced case below, where no cancel button
            // remains and the back key and outside taps must not close the dialog.
            eventListener.setCancelable(false);
        }
        this.versionInfo = versionInfo;
        // Update type "3" gives the "version must be updated" title and hides the cancel button
        // and its divider, leaving only confirm. Any other value, including null, shows both with
        // the "new version available" title.
        if (!TextUtils.equals(versionInfo.getUpdateType(), "3")) {
            titleText.setText("有新版本可更新");
            lineView.setVisibility(VISIBLE);
            cancelButton.setVisibility(VISIBLE);
        } else {
            titleText.setText("版本需要更新");
            lineView.setVisibility(GONE);
            cancelButton.setVisibility(GONE);
        }
        contentText.setText(versionInfo.getRemark());
    }
}
