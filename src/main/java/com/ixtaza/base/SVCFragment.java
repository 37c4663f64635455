package com.ixtaza.base;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import me.yokeyword.fragmentation.SupportFragment;

import org.androidannotations.annotations.EFragment;

/**
 * 内部的Fragment基础功能类
 *
 */
@EFragment
public class SVCFragment extends SupportFragment {

    public String className;

    public void configureSoftInput() {
        // Only when the window has no soft input mode set: hide the keyboard, then reset the stored mode.
        if(_mActivity.getWindow().getAttributes().softInputMode == 0) {
            _mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

            // Writing 0 back keeps the stored mode at 0, so every later call passes the check
            // above again.
            _mActivity.getWindow().getAttributes().softInputMode = 0;
        }
    }

    public int resolveSoftInputMode() {
        // Pan the window when the IME is presented and keep the keyboard hidden
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN;
    }

    /**
     * Controls whether {@link #h()} applies {@link #resolveSoftInputMode()} to the window.
     *
     * @return {@literal true} to override the soft input mode. Default is {@literal false}
     */
    public boolean shouldOverrideSoftInput() {
        // With false, h() leaves the window's soft input mode unchanged. Subclasses override this
        // to opt in.
        return false;
    }

    /**
     * Applies {@link #resolveSoftInputMode()} to the window when {@link #shouldOverrideSoftInput()}
     * returns {@literal true}.
     */
    @Override
    public void h() {
        super.h();
        if (shouldOverrideSoftInput()) {
            _mActivity.getWindow().setSoftInputMode(resolveSoftInputMode());
        }
    }

    @Override
    public void f() {
        super.f();
        j();
        configureSoftInput();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getCanonicalName() returns null for anonymous and local subclasses.
        className = this.getClass().getCanonicalName();
    }
}
