// Stand-in for RxPermissions (RxJava 2 runtime permission requests): asks through a headless
// androidx Fragment tagged "RxPermissions" and emits whether every permission was granted.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RxPermissions {
    static final String TAG = "RxPermissions";
    final FragmentActivity activity;

    public RxPermissions(Activity activity) {
        this.activity = (FragmentActivity) activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            // With no permissions the loop leaves this true, so true is emitted; RxPermissions
            // instead rejects an empty request with IllegalArgumentException.
            boolean all = true;
            for (String p : permissions) {
                all &= ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
            }
            if (all) {
                emitter.onNext(true);
                emitter.onComplete();
            } else {
                // This asks again for every listed permission, granted ones included, whereas
                // RxPermissions asks only for those not yet granted.
                fragment().ask(permissions, emitter);
            }
        });
    }

    PermissionsFragment fragment() {
        FragmentManager fm = activity.getSupportFragmentManager();
        PermissionsFragment f = (PermissionsFragment) fm.findFragmentByTag(TAG);
        if (f == null) {
            f = new PermissionsFragment();
            fm.beginTransaction().add(f, TAG).commitNow();
        }
        return f;
    }

    /** Headless fragment that holds the pending requests (by permission set) until the system answers. */
    public static class PermissionsFragment extends Fragment {
        final Map<Set<String>, ObservableEmitter<Boolean>> pending = new HashMap<>();

        void ask(String[] permissions, ObservableEmitter<Boolean> emitter) {
            pending.put(new HashSet<>(Arrays.asList(permissions)), emitter);
            requestPermissions(permissions, 42);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            ObservableEmitter<Boolean> emitter = pending.remove(new HashSet<>(Arrays.asList(permissions)));
            if (emitter == null) return;
            boolean all = grantResults.length > 0;
            for (int r : grantResults) all &= r == PackageManager.PERMISSION_GRANTED;
            emitter.onNext(all);
            emitter.onComplete();
        }
    }
}
