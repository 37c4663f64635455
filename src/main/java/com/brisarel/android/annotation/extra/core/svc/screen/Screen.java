/*
 * Joins lifecycle ownership with the screen action marker and exposes the hosting
 * ISupportActivity. The nested class has no members.
 */
package com.brisarel.android.annotation.extra.core.svc.screen;

import androidx.lifecycle.ScreenLifecycleOwner;

import me.yokeyword.fragmentation.ISupportActivity;

public interface Screen  extends ScreenLifecycleOwner, ScreenAction {

    ISupportActivity getSupportActivity();


    class DefaultScreenImpl {

    }
}
