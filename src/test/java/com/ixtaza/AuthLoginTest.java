/*
 * Tests NativeKit.oAuthLogin against an authorizing app installed on Robolectric's package
 * manager. installAuthApp registers that package with a version code and makes binding its service
 * return AuthAppService's binder, which answers the login. Each test launches the app and saves a
 * user id first. It then calls oAuthLogin with success and failure callbacks and reads the JSON
 * answer or the main looper's schedule.
 */
package com.ixtaza;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.ixtaza.react.NativeKit;
import com.lorsario.xzf.auth.sdk.AuthInterfaceImp_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.AuthAppService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AuthLoginTest {

    static final String AUTH_APP = "com.sanqi.xingzhifuplus";
    static final ComponentName AUTH_SERVICE = new ComponentName(AUTH_APP, "com.lorsario.xzf.auth.AuthService_");

    Application app = RuntimeEnvironment.getApplication();
    /**
     * Registered with the app's auth id and key, so the service recognizes this app.
     */
    AuthAppService authApp = new AuthAppService("com.ixtaza", "").addApp(GlobalConfig.authAppId, GlobalConfig.authAppKey);
    NativeKit kit;
    AppHost.Answer success = new AppHost.Answer();
    AppHost.Answer failure = new AppHost.Answer();

    @Before
    public void launch() throws Exception {
        new AppHost().launch();
        kit = AppHost.module("NativeKit");
        // Saves user "u-1" first; failure is the same callback the tests read later.
        kit.saveDatas(NativeKitTest.map("userId", "u-1"), 0, new AppHost.Answer(), failure);
    }

    void installAuthApp(int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = AUTH_APP;
        info.versionCode = versionCode;
        shadowOf(app.getPackageManager()).installPackage(info);
        // Binding AUTH_SERVICE hands the app authApp's binder directly, with no other process
        // involved.
        shadowOf(app).setComponentNameAndServiceForBindService(AUTH_SERVICE, authApp.onBind(null));
    }

    String failureCode() throws Exception {
        AppHost.await(success, failure);
        // Waits up to ten seconds, then reads "code" from the failure callback's JSON string.
        return JSON.parseObject((String) failure.first()).getString("code");
    }

    @Test
    public void installedAuthAppSignsInAndAnswersAuthCode() throws Exception {
        // 160 succeeds here while 159 fails with 1103 below, so 160 is the lowest accepted
        // version.
        installAuthApp(160);
        kit.oAuthLogin(NativeKitTest.map(), success, failure);
        AppHost.await(success, failure);
        assertEquals(authApp.getLastAuthCode(), JSON.parseObject((String) success.first()).getString("authCode"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.lorsario.xzf.auth.AuthContainActivity_", started.getComponent().getClassName());
    }

    @Test
    public void missingOldOrCancelledAuthAppFail() throws Exception {
        kit.oAuthLogin(NativeKitTest.map(), success, failure);
        // With no authorizing app installed the answer is 1102.
        assertEquals("1102", failureCode());

        installAuthApp(159);
        // Cleared so first() reads this call's answer, not the previous one.
        failure.calls.clear();
        kit.oAuthLogin(NativeKitTest.map(), success, failure);
        assertEquals("1103", failureCode());

        installAuthApp(200);
        authApp.choice = AuthAppService.Choice.CANCEL;
        failure.calls.clear();
        kit.oAuthLogin(NativeKitTest.map(), success, failure);
        // The user cancelling in the authorizing app gives 1101, and success is never called.
        assertEquals("1101", failureCode());
        assertTrue(success.calls.isEmpty());
    }

    @Test
    public void failedBindRetriesEveryTwoSecondsUntilInit() {
        installAuthApp(160);
        // Binding now fails, so the login cannot reach the service.
        shadowOf(app).declareComponentUnbindable(AUTH_SERVICE);
        kit.oAuthLogin(NativeKitTest.map(), success, failure);
        AppHost.idle();
        // The failed bind schedules a retry 2000 ms later.
        assertEquals(2000, nextRetryIn());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // After that retry fails, another is scheduled the same 2000 ms ahead.
        assertEquals(2000, nextRetryIn());
        AuthInterfaceImp_.getInstance_(app).init();
        // Once init runs nothing is left scheduled, so the next task time reads zero and the
        // retries have stopped.
        assertEquals(0, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis());
        // Neither callback answers while retrying.
        assertTrue(success.calls.isEmpty() && failure.calls.isEmpty());
    }

    static long nextRetryIn() {
        // Scheduled times are uptime-based; example: a task due at uptime 7000 with the clock at
        // 5000 gives 2000.
        return shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
    }
}
