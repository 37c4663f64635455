/*
 * Stand-in for Fragmentation's SupportFragment: host activity, visibility hooks, keyboard and back press.
 */
package me.yokeyword.fragmentation;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

public class SupportFragment extends Fragment {

    public SupportActivity _mActivity;
    private boolean visible;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = (SupportActivity) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            setVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        setVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            setVisible(!hidden);
        }
    }

    private void setVisible(boolean visible) {
        if (this.visible != visible) {
            this.visible = visible;
            if (visible) {
                h();
            } else {
                f();
            }
        }
    }

    /** Hook: the fragment has become visible to the user. */
    public void h() {
    }

    /** Hook: the fragment has stopped being visible to the user. */
    public void f() {
    }

    /** Hides the soft keyboard. */
    public void j() {
        InputMethodManager imm = (InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(_mActivity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /** Back-press hook: true when the fragment consumed it. */
    public boolean c() {
        return false;
    }
}
