/*
 * Checks the launched activity's starting layout and its React wiring in one pass. Fragments in
 * android.R.id.content are collected in manager order and expected as the React host fragment with
 * the splash fragment above it. The React context's native module names and view manager names are
 * then compared with fixed lists. Detaching and reattaching the React fragment must keep the same
 * root view, and a back press must go out as one hardwareBackPress event instead of finishing the
 * activity.
 */
package com.ixtaza;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.uimanager.UIManagerModule;
import com.ixtaza.base.SVCReactFragment_;
import com.ixtaza.fragment.SplashFragment_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsSplashOverReactRootWithModulesAndBackGoesToReact() throws Exception {
        AppHost host = new AppHost();
        FragmentActivity activity = (FragmentActivity) host.launch();

        List<Fragment> fragments = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Filtering by container id leaves out fragments added with no container, so only the
            // two stacked screens are counted.
            if (fragment.getId() == android.R.id.content) fragments.add(fragment);
        }
        assertEquals(2, fragments.size());
        assertTrue(fragments.get(0) instanceof SVCReactFragment_);
        assertTrue(fragments.get(1) instanceof SplashFragment_);
        // isShown is true only when the splash view and all its parents are visible, so the splash
        // really covers the React root.
        assertTrue(fragments.get(1).getView().isShown());

        List<String> modules = new ArrayList<>();
        for (NativeModule module : AppHost.reactContext().getNativeModules()) {
            modules.add(module.getName());
        }
        // containsAll allows extra modules; only these names must be present.
        assertTrue(modules.containsAll(Arrays.asList("NativeKit", "RNThinkingAnalyticsModule",
                "ByteDanceAdManager", "TecentAdManager", "SHXUserService")));
        // Comparing whole lists fixes both the set and the order of the view manager names.
        assertEquals(Arrays.asList("ByteDanceAd", "TecentAd"),
                AppHost.reactContext().getNativeModule(UIManagerModule.class).getViewManagerNames());

        Fragment react = fragments.get(0);
        View root = react.getView();
        // commitNow runs each transaction synchronously, so the view check sees the finished
        // detach and attach cycle.
        activity.getSupportFragmentManager().beginTransaction().detach(react).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(react).commitNow();
        // assertSame requires the fragment to reuse its earlier root view, not to build a new one,
        // and the root must be back in the window.
        assertSame(root, react.getView());
        assertTrue(root.isAttachedToWindow());

        activity.onBackPressed();
        assertEquals(1, host.eventsNamed("hardwareBackPress").size());
        assertTrue(!activity.isFinishing());
    }
}
