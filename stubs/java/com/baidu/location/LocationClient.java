// Stand-in for Baidu's LocationClient (a device): reads Android's LocationManager and hands one
// result per start to the listeners on the main thread.
package com.baidu.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    final Context context;
    final LocationManager manager;
    final Handler main = new Handler(Looper.getMainLooper());
    final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    final LocationListener updates = l -> report(l, LocationManager.GPS_PROVIDER.equals(l.getProvider()) ? 61 : 161);
    public LocationClientOption option;
    boolean started;

    public LocationClient(Context context) {
        this.context = context;
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void a(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void a(LocationClientOption option) {
        this.option = option;
    }

    /** Start: the last known GPS fix (61), else network fix (161), else waits for the providers. */
    public void f() {
        started = true;
        main.post(() -> {
            if (!started) return;
            if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                deliver(new BDLocation(62, 0, 0));
                return;
            }
            for (int i = 0; i < PROVIDERS.length; i++) {
                Location last = manager.getLastKnownLocation(PROVIDERS[i]);
                if (last != null) {
                    report(last, i == 0 ? 61 : 161);
                    return;
                }
            }
            boolean waiting = false;
            for (String p : PROVIDERS) {
                if (manager.isProviderEnabled(p)) {
                    manager.requestLocationUpdates(p, 0, 0, updates, Looper.getMainLooper());
                    waiting = true;
                }
            }
            if (!waiting) deliver(new BDLocation(62, 0, 0));
        });
    }

    /** Stop: no more results until the next start. */
    public void g() {
        started = false;
        manager.removeUpdates(updates);
    }

    void report(Location l, int type) {
        manager.removeUpdates(updates);
        deliver(new BDLocation(type, l.getLatitude(), l.getLongitude()));
    }

    void deliver(BDLocation location) {
        // Every result, including the failure type 62, ends the run, and the option's scan span is
        // never read, so one start gives one result; the real Baidu client keeps reporting at the
        // set scan span.
        started = false;
        for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.a(location);
    }
}
