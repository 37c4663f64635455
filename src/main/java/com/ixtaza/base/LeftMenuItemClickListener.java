/*
 * Sends clicks on the left menu item's own view to the fragment's left-item handlers.
 */
package com.ixtaza.base;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

public class LeftMenuItemClickListener implements View.OnClickListener {
    public SVCWithMenuItemFragment fragment;

    @Override
    public void onClick(View view) {
        Intent intent = (Intent) view.getTag();
        // The tag must be an Intent; the default key gets the plain handler, and any other key
        // gets the intent variant.
        if (TextUtils.equals(intent.getStringExtra("tag_intent_key"), "tag_intent_default")) {
            fragment.onLeftMenuItemClick(view);
        } else {
            fragment.onLeftMenuItemClickWithIntent(view, intent);
        }
    }
}
