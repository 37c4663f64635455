/*
 * Lazily creates one process-wide CustomReactPackage bound to the application context, then fills
 * its eventEmitter field with the shared EventEmitter_ singleton. getInstance is the entry point,
 * since calling the constructor alone leaves eventEmitter null.
 */
package com.ixtaza.react;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CustomReactPackage_
    extends CustomReactPackage
{

    public Context context;
    public static CustomReactPackage_ instance;

    public CustomReactPackage_(Context context) {
        this.context = context;
    }

    public static CustomReactPackage_ getInstance(Context context) {
        if (instance == null) {
            // The notifier that was current is set aside while the bean is built and restored
            // afterwards, so the notifier in place after the call is the one that was in place
            // before it.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The singleton stores the application context, not the caller's, so it never holds on
            // to an Activity.
            instance = new CustomReactPackage_(context.getApplicationContext());
            instance.initEventEmitter();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    public final void initEventEmitter() {
        eventEmitter = EventEmitter_.getInstance(context);
    }

}
