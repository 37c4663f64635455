/*
 * Binds PickPhotoUtil to a given Context and moves its dialog, camera and album entry points onto
 * the main thread. The constructor stores the context and host and then runs init, which takes app
 * from the application singleton and activity from the context. Each overridden entry point hands
 * the parent implementation to UiThreadExecutor with no delay, so callers can invoke these methods
 * from any thread.
 */
package com.ixtaza.utils.photo;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ixtaza.MainApplication_;

import org.androidannotations.api.UiThreadExecutor;

public final class PickPhotoUtil_ extends PickPhotoUtil {
    public Context context;
    public Object host;

    public PickPhotoUtil_(Context context, Object host) {
        this.context = context;
        this.host = host;

        init();

    }

    /**
     * Each call builds a new instance, so callbacks set on one instance are never seen by another.
     */
    public static PickPhotoUtil_ getInstance(Context context, Object host) {
        return new PickPhotoUtil_(context, host);
    }

    public final void init() {
        app = (MainApplication_.getInstance());
        // Only an Activity context fills activity; any other context is just logged and leaves
        // activity null, although the parent's dialog, permission request and picker launches all
        // use it.
        if (context instanceof Activity) {
            activity =  ((Activity) context);
        } else {
            Log.w("PickPhotoUtil_", "Due to Context class " + context.getClass().getSimpleName() + ", the @RootContext Activity won't be populated");
        }
    }

    @Override
    public void takePhoto(final PhotoCropType type) {
        // The parent method runs on the main thread with zero delay; showPickDialog and
        // pickFromAlbum below use the same pattern.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                PickPhotoUtil_.super.takePhoto(type);
            }
        }, 0L);
    }

    @Override
    public void showPickDialog(final PhotoCropType type) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                PickPhotoUtil_.super.showPickDialog(type);
            }
        }, 0L);
    }

    @Override
    public void pickFromAlbum(final PhotoCropType type) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                PickPhotoUtil_.super.pickFromAlbum(type);
            }
        }, 0L);
    }
}
