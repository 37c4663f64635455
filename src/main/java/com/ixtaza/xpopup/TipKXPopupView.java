/*
 * Keeps the tip popup's entity and listener and reacts to its button. bindEntity fills contentText
 * from entity.getContent(). It runs from setEntity and again once TipKXPopupView_ has looked up
 * the views. Tapping the button, which that subclass wires to onSureClick, dismisses the popup and
 * passes entity.getData() to confirmListener.
 */
package com.ixtaza.xpopup;

import android.content.Context;
import android.widget.TextView;

import com.brisarel.andoid.annotation.xpopup.KCenterPopupView;
import com.ixtaza.R;
import com.ixtaza.xpopup.entity.XPopupEntity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EXPopup;
import org.androidannotations.annotations.ViewById;

/**
 * A centre popup that shows a tip; its button closes it. Build it with TipKXPopupView_.build.
 */
@EXPopup(value = R.layout.view_xpopup_tip_layout, useX2C = true)
public class TipKXPopupView extends KCenterPopupView {

    @ViewById
    public TextView contentText;

    /**
     * Null until setEntity. While it is null the text stays as the layout built it, and the
     * listener receives null.
     */
    public XPopupEntity<String, String> entity;

    /**
     * Told when the user taps the button, with the entity's data.
     */
    public OnTipConfirmListener confirmListener;

    public interface OnTipConfirmListener {
        void onConfirm(String data);
    }

    public TipKXPopupView(Context context) {
        super(context);
    }

    public void setEntity(XPopupEntity<String, String> entity) {
        this.entity = entity;
        bindEntity();
    }

    public void setConfirmListener(OnTipConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * The entity may be set before or after the views exist, so both paths bind it.
     */
    @AfterViews
    public void bindEntity() {
        // Either may still be null: the views exist only after createCustomView, and the entity
        // only after setEntity.
        if (contentText != null && entity != null) {
            contentText.setText(entity.getContent());
        }
    }

    @Click
    public void onSureClick() {
        // dismiss is requested before the listener runs, so the popup closes even if the listener
        // throws.
        dismiss();
        if (confirmListener != null) {
            confirmListener.onConfirm(entity == null ? null : entity.getData());
        }
    }
}
