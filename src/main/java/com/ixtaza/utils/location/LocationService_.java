/*
 * Subclass of LocationService that runs its setup in the constructor and moves requestLocation
 * onto the UI thread.
 */
package com.ixtaza.utils.location;

import android.annotation.SuppressLint;
import android.content.Context;

import org.androidannotations.api.UiThreadExecutor;

public final class LocationService_
        extends LocationService {

    public Context initContext;
    public Object initData;

    public LocationService_(Context context, Object data) {
        initContext = context;
        initData = data;
        // Calling initFromArgs here sets the root context and has init build the client before
        // createInstance returns.
        initFromArgs();
    }

    @SuppressLint("CheckResult")
    @Override
    public void requestLocation() {
        // Posts the parent's requestLocation with no delay, so the RxPermissions request runs on
        // the main thread whichever thread calls this.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                LocationService_.super.requestLocation();
            }
        }, 0);
    }

    public final void initFromArgs() {
        context = initContext;
        init();
    }

    public static LocationService_ createInstance(Context context, Object data) {
        return new LocationService_(context, data);
    }
}
