/*
 * Stand-in for Fragmentation's SupportActivity: offers back presses to its SupportFragments first.
 */
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.List;

public class SupportActivity extends AppCompatActivity implements ISupportActivity {

    /** From the last added fragment to the first, each added, shown SupportFragment may consume it. */
    @Override
    public void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportFragment && fragment.isAdded() && !fragment.isHidden()
                    && ((SupportFragment) fragment).c()) {
                return;
            }
        }
        super.onBackPressed();
    }
}
