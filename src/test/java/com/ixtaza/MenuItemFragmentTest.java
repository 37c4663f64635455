/*
 * Exercises SVCWithMenuItemFragment's toolbar menu wiring through a minimal subclass.
 * ExampleFragment builds a FrameLayout that holds a Toolbar with id R.id.toolbar, fills the
 * toolbar field and calls setupToolbar in onViewCreated, and records every handler call in clicks.
 * show adds it to a fresh SVCActivity_ so the whole view lifecycle runs. The tests check that each
 * menu item reaches the plain handler while its intent has no "tag_intent_key" extra and the
 * WithIntent handler once it has one, and that a layout with no toolbar leaves the field null.
 */
package com.ixtaza;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.ixtaza.base.SVCActivity_;
import com.ixtaza.base.SVCWithMenuItemFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class MenuItemFragmentTest {

    /** A screen built on SVCWithMenuItemFragment, wired as its generated subclass would be */
    public static class ExampleFragment extends SVCWithMenuItemFragment {
        /**
         * Cleared before show to build a layout with no toolbar.
         */
        boolean withToolbar = true;
        /**
         * Handler calls in the order they happened, compared as a whole list at the end.
         */
        final List<String> clicks = new ArrayList<>();

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FrameLayout root = new FrameLayout(inflater.getContext());
            if (withToolbar) {
                Toolbar bar = new Toolbar(inflater.getContext());
                bar.setId(R.id.toolbar);
                root.addView(bar);
            }
            return root;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Must be set before setupToolbar, which works from the toolbar field; findViewById
            // gives null when withToolbar is false.
            toolbar = view.findViewById(R.id.toolbar);
            setupToolbar();
        }

        @Override public void onLeftMenuItemClick(View view) { clicks.add("left"); }
        /**
         * The extra is appended to the entry so the list shows which key reached the handler.
         */
        @Override public void onLeftMenuItemClickWithIntent(View view, Intent intent) { clicks.add("left " + intent.getStringExtra("tag_intent_key")); }
        @Override public void onRightMenuItemClick(View view) { clicks.add("right"); }
        @Override public void onRightMenuItemClickWithIntent(View view, Intent intent) { clicks.add("right " + intent.getStringExtra("tag_intent_key")); }
    }

    static ExampleFragment show(ExampleFragment fragment) {
        SVCActivity_ activity = Robolectric.buildActivity(SVCActivity_.class).setup().get();
        // commitNow makes onCreateView and onViewCreated run before show returns, so the caller
        // can use the toolbar at once.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void menuClicksReachHandlersByIntentKey() {
        ExampleFragment fragment = show(new ExampleFragment());
        MenuItem left = fragment.toolbar.getMenu().findItem(R.id.menu_left);
        MenuItem right = fragment.toolbar.getMenu().findItem(R.id.menu_right);

        // Clicks arrive both through the action view and through performIdentifierAction; both
        // paths must reach the same handlers.
        left.getActionView().performClick();
        fragment.toolbar.getMenu().performIdentifierAction(R.id.menu_right, 0);
        // The extras are set on the items' own intents only after the first two clicks, so those
        // two go to the plain handlers. Trace: "left", "right", then "left share", "right search",
        // and the menu action on the left item again gives "left share".
        left.getIntent().putExtra("tag_intent_key", "share");
        right.getIntent().putExtra("tag_intent_key", "search");
        left.getActionView().performClick();
        right.getActionView().performClick();
        fragment.toolbar.getMenu().performIdentifierAction(R.id.menu_left, 0);

        assertEquals(Arrays.asList("left", "right", "left share", "right search", "left share"), fragment.clicks);
    }

    @Test
    public void layoutWithoutToolbarSetsNothingUp() {
        ExampleFragment fragment = new ExampleFragment();
        fragment.withToolbar = false;
        show(fragment);
        // With no toolbar in the layout, findViewById gives null and setupToolbar must cope with
        // that without filling the field.
        assertNull(fragment.toolbar);
    }
}
