/*
 * Tests the library's screen and views wrappers against a real SVCActivity_ and SVCFragment_ under
 * Robolectric. ActivityScreenPresent and FragmentScreenPresent each wrap one host, and
 * ScreenDelegate forwards to whichever of them its delegate field holds at call time.
 * ViewsDelegate is registered as a Lifecycle observer and relays each lifecycle change to its
 * views, which RecordingViews writes down in order.
 */
package com.ixtaza;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.brisarel.android.annotation.extra.api.svc.control.ControlActionInterface;
import com.brisarel.android.annotation.extra.core.svc.screen.ActivityScreenPresent;
import com.brisarel.android.annotation.extra.core.svc.screen.FragmentScreenPresent;
import com.brisarel.android.annotation.extra.core.svc.screen.ScreenDelegate;
import com.brisarel.android.annotation.extra.core.svc.views.ViewFAction;
import com.brisarel.android.annotation.extra.core.svc.views.ViewsDelegate;
import com.ixtaza.base.SVCActivity_;
import com.ixtaza.base.SVCFragment_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ScreenAndViewsTest {

    @Test
    public void screensAnswerLifecycleAndActiveness() {
        // setup() drives the activity through create, start and resume, so both screens start out
        // active.
        SVCActivity_ activity = Robolectric.buildActivity(SVCActivity_.class).setup().get();
        SVCFragment_ fragment = new SVCFragment_();
        // commitNow attaches the fragment synchronously, so its lifecycle and activity are in
        // place before the screens are asked.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        ActivityScreenPresent activityScreen = new ActivityScreenPresent();
        activityScreen.activity = activity;
        FragmentScreenPresent fragmentScreen = new FragmentScreenPresent();
        fragmentScreen.fragment = fragment;
        ScreenDelegate delegate = new ScreenDelegate();
        delegate.delegate = fragmentScreen;

        assertSame(activity, activityScreen.getSupportActivity());
        assertSame(activity.getLifecycle(), activityScreen.getLifecycle());
        assertTrue(activityScreen.isReferActive());
        // A fragment screen answers with the activity that hosts the fragment, but with the
        // fragment's own lifecycle.
        assertSame(activity, delegate.getSupportActivity());
        assertSame(fragment.getLifecycle(), delegate.getLifecycle());
        assertTrue(delegate.isReferActive());
        // Hiding the fragment, with its lifecycle otherwise untouched, is enough to make its
        // screen inactive.
        activity.getSupportFragmentManager().beginTransaction().hide(fragment).commitNow();
        assertFalse(delegate.isReferActive());
        // Switching the target makes the delegate answer from the activity screen at once, so
        // activeness is read through the current delegate and is not cached.
        delegate.delegate = activityScreen;
        assertTrue(delegate.isReferActive());
    }

    /** A view on the library's ViewFAction that writes down what it is told */
    static class RecordingViews extends ViewFAction<ControlActionInterface> {
        /**
         * Hook names in the order they were called.
         */
        final List<String> events = new ArrayList<>();
        RecordingViews(Context context) { super(context); }
        @Override public void onCreated() { events.add("created"); }
        @Override public void onStarted() { events.add("started"); }
        @Override public void onResumed() { events.add("resumed"); }
        @Override public void onPause() { events.add("paused"); }
        @Override public void onStop() { events.add("stopped"); }
        @Override public void onDestroy() { events.add("destroyed"); }
    }

    @Test
    public void viewsDelegateRelaysEachLifecycleEvent() {
        // Only create() runs before the observer is added. AndroidX Lifecycle replays events up to
        // the current state to a new observer, which is why "created" is still recorded.
        ActivityController<SVCActivity_> controller = Robolectric.buildActivity(SVCActivity_.class).create();
        ViewsDelegate<RecordingViews> delegate = new ViewsDelegate<>();
        delegate.views = new RecordingViews(controller.get());
        Lifecycle lifecycle = controller.get().getLifecycle();
        lifecycle.addObserver(delegate);
        // Drives the rest of the lifecycle so that each remaining hook fires exactly once, in
        // order.
        controller.start().resume().pause().stop().destroy();
        assertEquals(Arrays.asList("created", "started", "resumed", "paused", "stopped", "destroyed"), delegate.views.events);
    }
}
