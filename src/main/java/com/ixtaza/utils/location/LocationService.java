/*
 * Requests the device location from the Baidu location SDK and reports the outcome to a
 * LocationListener. After injection, init builds the LocationClient, registers locationCallback
 * and applies the options. A caller sets the listener and then calls requestLocation, which asks
 * for phone-state and location permissions. If they are granted, it calls onLocationStart, arms a
 * 20 second timeout and calls the client's f(). Either locationCallback or the timeout ends the
 * request; the two share locationReceived and timeoutTimer.
 */
package com.ixtaza.utils.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.Timer;
import java.util.TimerTask;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;

@EBean
public class LocationService {
    /**
     * Must be set before requestLocation, which returns without doing anything while it is null.
     * The callback and the timeout call it directly.
     */
    public LocationListener listener;
    public LocationClient locationClient;
    /**
     * Shared between locationCallback and the timer thread. It is cleared before each request, set
     * true only for result types 61 and 161, and read by the timeout to decide whether to report
     * failure.
     */
    public boolean locationReceived = false;
    public Timer timeoutTimer;

    /**
     * Requested together; RxPermissions emits true only when all three are granted.
     */
    public static final String[] requiredPermissions = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    @RootContext
    public Context context;

    @AfterInject
    public void init() {
        // The client is built on the application context, not on the root context itself.
        locationClient = new LocationClient(context.getApplicationContext());
        locationClient.a(locationCallback);
        configureLocationClient();
    }

    /**
     * Called once from init. Every setting goes onto a fresh option object, which is applied in a
     * single call at the end.
     */
    public final void configureLocationClient() {
        LocationClientOption option = new LocationClientOption();
        option.a(LocationClientOption.LocationMode.Hight_Accuracy);
        option.a("bd09ll");
        option.d(true);
        option.e(true);
        option.a(0);
        option.g(true);
        option.f(true);
        option.c(false);
        option.a(false);
        option.b(1000 * 60 * 5);
        option.b(false);
        locationClient.a(option);
    }

    public BDAbstractLocationListener locationCallback = new BDAbstractLocationListener() {
        @Override
        public void a(BDLocation bdLocation) {
            // Any type other than the two below counts as failure: the flag is cleared and
            // onLocationFailed fires.
            int locType = bdLocation.i();
            // 61: GPS定位结果, 161: 网络定位结果
            if (locType == 61 || locType == 161) {
                locationReceived = true;
                listener.onLocationReceived(bdLocation);
            } else {
                locationReceived = false;
                listener.onLocationFailed();
            }

            // Runs after either outcome. Cancelling and clearing the timer keeps the 20 second
            // timeout from also reporting failure after this result.
            if (locationClient != null)
                locationClient.g();
            if (timeoutTimer != null) {
                timeoutTimer.cancel();
                timeoutTimer = null;
            }
        }
    };

    public void notifyListenerFailed() {
        if (listener != null) {
            listener.onLocationFailed();
        }
    }

    @UiThread
    @SuppressLint("CheckResult")
    public void requestLocation() {
        if (listener == null)
            return;

        // The root context is cast to Activity, so this bean must be created from an activity or
        // the cast throws ClassCastException.
        RxPermissions rxPermissions = new RxPermissions((Activity) context);
        rxPermissions
                .request(requiredPermissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // The flag is cleared before the timeout is armed, so a success from
                            // an earlier request cannot hide a timeout in this one.
                            locationReceived = false;
                            listener.onLocationStart();
                            startTimeout();
                            locationClient.f();
                        } else {
                            // On denial the user sees a toast and the listener gets
                            // onLocationFailed, with no onLocationStart before it.
                            Toast.makeText(context, "权限被禁止，无法进行定位", Toast.LENGTH_SHORT).show();
                            notifyListenerFailed();
                        }
                    }
                });
    }

    /**
     * 1000 * 20 = 20000 ms, or 20 seconds. The task runs on the Timer's own thread, so
     * onLocationFailed may be called off the UI thread. Exceptions are caught to keep them from
     * ending that thread. A timeout stops the client, so no result follows the failure, and ends
     * the timer's thread; a new request cancels the timer of the one before.
     */
    public final void startTimeout() {
        if (timeoutTimer != null)
            timeoutTimer.cancel();
        // The timer is also kept in a local variable, so the task cancels its own timer even if
        // timeoutTimer has since been replaced or cleared.
        final Timer timer = timeoutTimer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    if (!locationReceived) {
                        locationClient.g();
                        listener.onLocationFailed();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                timer.cancel();
            }
        }, 1000 * 20);
    }

    public void setListener(LocationListener listener) {
        this.listener = listener;
    }
}
