/*
 * Base activity that gives subclasses a short toast and a single reusable loading popup with an
 * optional title. The first show call builds the popup. Later calls retitle it while it is open.
 * Dismissing it drops the popup, so the next show builds a fresh one.
 */
package com.ixtaza.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.ixtaza.base.xpopup.ProgressXPopupInterface;
import com.ixtaza.base.xpopup.ProgressXPopupView;

import me.yokeyword.fragmentation.SupportActivity;

import org.androidannotations.annotations.EActivity;

/**
 *  内部Activity的一些基础功能类
 *
 */
@EActivity
public class SVCActivity extends SupportActivity implements BaseActivityInterface {

    public String localClassName;

    public ProgressXPopupInterface progressPopup;

    /**
     * 展示一个 Toast
     */
    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 展示加载等待框
     */
    public void showProgressWithTitle(String titleText) {
        // When a popup is already open, only its title changes, and show is not called again.
        if (progressPopup != null) {
            progressPopup.setTitle(titleText);
            // A null or empty title hides the title row.
            progressPopup.setTitleVisible(TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE);
        } else {
            progressPopup = (ProgressXPopupInterface)new XPopup.Builder(this).asCustom(new ProgressXPopupView(this));
            ((BasePopupView) progressPopup).b.e = false;
            progressPopup.setTitle(titleText);
            progressPopup.setTitleVisible(TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE);
            progressPopup.show();
        }
    }

    /**
     * 关闭加载等待框
     */
    public void dismissProgress() {
        if (progressPopup != null) {
            progressPopup.dismiss();
            // Clearing the field makes the next show call build and display a new popup.
            progressPopup = null;
        }
    }

    /**
     * 展示加载等待框
     */
    public void showProgress() {
        showProgressWithTitle("");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stays null until onCreate has run.
        localClassName = getLocalClassName();
    }
}
