/*
 * Base dialog whose content view comes from a subclass, relaying that view's cancel and confirm
 * events to an optional callback listener. The constructor resolves the theme and calls init,
 * which gets the view from createView, registers this dialog as the view's event listener and sets
 * the view as content. bindData with non-null data binds it into the view and shows the dialog,
 * and null dismisses it. Cancel and confirm are forwarded to callbackListener when one is set, and
 * then the dialog closes.
 */
package com.ixtaza.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.ixtaza.R;

public abstract class BaseTypeDialog<T, M> extends Dialog implements OnDialogEventListener<T, M> {

    public T data;

    public OnDialogViewListener<T> viewListener;

    public OnDialogCallbackListener<M> callbackListener;

    public BaseTypeDialog(@NonNull Context context) {
        super(context, resolveTheme(context, 0));
        // init runs inside this constructor, before any subclass constructor body, so createView
        // must not depend on fields that a subclass sets in its constructor.
        init();
    }

    public abstract OnDialogViewListener<T> createView();

    public void init() {
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        viewListener = createView();
        viewListener.setOnDialogEventListener(this);
        // The cast requires createView to return an object that is also a View; otherwise a
        // ClassCastException is thrown.
        setContentView((View)viewListener);
        // Registered once here, so a dismiss from onCancelClick or onConfirm of a showing dialog
        // reaches the callback as onCancel or onConfirm followed by onDismiss.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (null != callbackListener) {
                    callbackListener.onDismiss();
                }
            }
        });
    }

    @Override
    public void bindData(T data) {
        if (null == data) {
            dismiss();
        } else {
            setData(data);
            show();
        }
    }

    public void setCallbackListener(OnDialogCallbackListener<M> listener) {
        this.callbackListener = listener;
    }

    @Override
    public void onCancelClick() {
        if (null != callbackListener) {
            callbackListener.onCancel();
        }
        dismiss();
    }

    @Override
    public void onConfirm(M m) {
        if (null != callbackListener) {
            callbackListener.onConfirm(m);
        }
        dismiss();
    }

    public void setData(T data) {
        if (null == data) {
            dismiss();
        } else {
            this.data = data;
            this.viewListener.bindData(data);
        }
    }

    /**
     * A theme id of 0 picks the resourceId that the context's theme gives for dialogTheme; any
     * other id is returned unchanged. The constructor always passes 0.
     */
    public static int resolveTheme(Context context, int themeId) {
        if (themeId == 0) {
            TypedValue outValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.dialogTheme, outValue, true);
            return outValue.resourceId;
        } else {
            return themeId;
        }
    }

}
