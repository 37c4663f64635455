/*
 * Fragment base whose toolbar carries a left and a right menu item, each routed to an overridable
 * pair of handlers. Once the views are bound, the toolbar menu is inflated, and item selections
 * are dispatched by item id and intent key. Each item's own view also gets a listener that reaches
 * the same handlers. The default intent key selects the plain handler, while a subclass that
 * replaces an item's intent gets the intent variant.
 */
package com.ixtaza.base;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.ixtaza.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 内部的Fragment 基础功能类
 *
 */
@EFragment
public class SVCWithMenuItemFragment extends SVCFragment {

    @ViewById
    public Toolbar toolbar;

    @AfterViews
    public void setupToolbar() {
        // With no toolbar in the layout, nothing is set up.
        if (toolbar != null) {
            toolbar.inflateMenu(R.menu.toolbar_menu_item);
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    Intent intent = menuItem.getIntent();
                    String key = intent.getStringExtra("tag_intent_key");
                    int id = menuItem.getItemId();
                    if (id == R.id.menu_left) {
                        if (TextUtils.equals(key, "tag_intent_default")) {
                            onLeftMenuItemClick(menuItem.getActionView());
                        } else {
                            onLeftMenuItemClickWithIntent(menuItem.getActionView(), intent);
                        }
                    } else if (id == R.id.menu_right) {
                        if (TextUtils.equals(key, "tag_intent_default")) {
                            onRightMenuItemClick(menuItem.getActionView());
                        } else {
                            onRightMenuItemClickWithIntent(menuItem.getActionView(), intent);
                        }
                    }
                    // Returning false reports the selection as not consumed.
                    return false;
                }
            });
            LeftMenuItemClickListener leftClick = new LeftMenuItemClickListener();
            RightMenuItemClickListener rightClick = new RightMenuItemClickListener();
            // Both listeners call back into this fragment, so the field must be set before any
            // click.
            leftClick.fragment = rightClick.fragment = this;
            // Both items must exist in the inflated menu and have an action view, since
            // bindMenuItem dereferences each one.
            bindMenuItem(toolbar.getMenu().findItem(R.id.menu_left), leftClick);
            bindMenuItem(toolbar.getMenu().findItem(R.id.menu_right), rightClick);
        }
    }

    /**
     * Gives the item its default intent, which subclasses may change, and lets its own view's
     * clicks, which the toolbar doesn't report, reach the same handlers.
     */
    public final void bindMenuItem(MenuItem item, View.OnClickListener listener) {
        item.setIntent(new Intent().putExtra("tag_intent_key", "tag_intent_default"));
        item.getActionView().setTag(item.getIntent());
        item.getActionView().setOnClickListener(listener);
    }

    /**
     * Empty hooks; subclasses override the ones they need.
     */
    public void onLeftMenuItemClick(View view) {

    }

    public void onLeftMenuItemClickWithIntent(View view, Intent intent) {

    }

    public void onRightMenuItemClick(View view) {

    }

    public void onRightMenuItemClickWithIntent(View view, Intent intent) {

    }
}
