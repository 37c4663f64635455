/*
 * Holds the single, lazily created EventEmitter_ for the process, bound to the application
 * context. CustomReactPackage_ fetches it here and injects it into the package.
 */
package com.ixtaza.react;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EventEmitter_
    extends EventEmitter
{

    public Context context;
    public static EventEmitter_ instance;

    public EventEmitter_(Context context) {
        this.context = context;
    }

    public static EventEmitter_ getInstance(Context context) {
        if (instance == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new EventEmitter_(context.getApplicationContext());
            // This hook is empty because the emitter has no injected fields, so the instance is
            // usable at once, with a null reactContext.
            instance.init();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    public final void init() {
    }

}
