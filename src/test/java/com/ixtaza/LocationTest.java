/*
 * Drives NativeKit.onGetLocation under Robolectric through three outcomes: permissions granted
 * with a stored GPS fix, a permission request answered with denials, and permissions granted with
 * no fix ever arriving. Each test launches the app through AppHost, takes the NativeKit module it
 * registered, and passes two AppHost.Answer callbacks whose recorded calls are read back as JSON
 * strings. The location service shadow supplies fixes. The permission fragment tagged
 * "RxPermissions" is answered directly in place of a user's choice.
 */
package com.ixtaza;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtaza.react.NativeKit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    FragmentActivity activity;
    NativeKit kit;
    Application app = RuntimeEnvironment.getApplication();
    LocationManager locations;
    /**
     * Separate success and failure answers let each test check which callback the module chose;
     * the asserts read them only after AppHost.await returns.
     */
    AppHost.Answer success = new AppHost.Answer();
    AppHost.Answer failure = new AppHost.Answer();

    @Before
    public void launch() throws Exception {
        activity = (FragmentActivity) new AppHost().launch();
        kit = AppHost.module("NativeKit");
        locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Grants the same three permissions the denial test lists, so onGetLocation can go on without
     * posting a request fragment.
     */
    void grant() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void grantedWithAFixAnswersLatLng() throws Exception {
        grant();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.54);
        fix.setLongitude(113.95);
        // Stored as the GPS last known location, so the module can answer 22.54, 113.95 without
        // waiting for an update; the 1e-9 deltas require the values to pass through unchanged.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        kit.onGetLocation(success, failure);
        AppHost.await(success, failure);
        JSONObject result = JSON.parseObject((String) success.first());
        assertEquals(22.54, result.getDoubleValue("lat"), 1e-9);
        assertEquals(113.95, result.getDoubleValue("lng"), 1e-9);
    }

    @Test
    public void refusedPermissionToastsAndFails1401() throws Exception {
        kit.onGetLocation(success, failure);
        // Idling lets the module post its permission fragment before the test looks it up by tag.
        AppHost.idle();
        Fragment asking = activity.getSupportFragmentManager().findFragmentByTag("RxPermissions");
        String[] asked = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION};
        // Only the phone-state permission is granted and both location permissions are denied; the
        // test expects this mix to end in failure code 1401 and the toast text below. The request
        // code 42 is passed as given.
        asking.onRequestPermissionsResult(42, asked, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AppHost.await(success, failure);
        assertEquals("1401", JSON.parseObject((String) failure.first()).getString("code"));
        assertEquals("权限被禁止，无法进行定位", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noFixWithinTwentySecondsFails1401() throws Exception {
        grant();
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The start time is taken before the call so the elapsed check can prove failure came no
        // sooner than 20 s (20_000_000_000 ns), while await allows up to 30_000 ms.
        long start = System.nanoTime();
        kit.onGetLocation(success, failure);
        AppHost.await(30_000, success, failure);
        assertTrue(success.calls.isEmpty());
        assertEquals("1401", JSON.parseObject((String) failure.first()).getString("code"));
        assertTrue(System.nanoTime() - start >= 20_000_000_000L);

        // A fix delivered after the timeout must not produce a late success call, so the module
        // has to stop listening once it has failed.
        Location late = new Location(LocationManager.GPS_PROVIDER);
        shadowOf(locations).simulateLocation(late);
        AppHost.idle();
        assertTrue(success.calls.isEmpty());
    }
}
