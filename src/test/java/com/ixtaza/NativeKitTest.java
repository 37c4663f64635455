/*
 * Tests the NativeKit bridge methods one group at a time on an app launched through AppHost.
 * Inputs from script are built as ReadableMaps with map, and results are read from AppHost.Answer
 * callbacks or from the resolved values of AppHost.JsPromise. Robolectric shadows stand in for the
 * package manager, connectivity, telephony and storage, and a local BackendServer serves files for
 * loadJsonPic. The static map helper and findPopup are also used by PhotoPickTest.
 */
package com.ixtaza;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.ixtaza.react.NativeKit;
import com.ixtaza.xpopup.TipKXPopupView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import cn.jpush.android.api.PushChannel;
import standin.BackendServer;
import standin.VendorIdProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NativeKitTest {

    AppHost host = new AppHost();
    FragmentActivity activity;
    NativeKit kit;
    AppHost.Answer answer = new AppHost.Answer();
    AppHost.Answer failure = new AppHost.Answer();

    @Before
    public void launch() throws Exception {
        activity = (FragmentActivity) host.launch();
        kit = AppHost.module("NativeKit");
    }

    /**
     * Pairs alternating key and value arguments into a React ReadableMap, for example map("a", 1,
     * "b", 2) gives {a=1, b=2}.
     */
    static ReadableMap map(Object... keyValues) {
        return Arguments.makeNativeMap(raw(keyValues));
    }

    static Map<String, Object> raw(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        // Steps two at a time: an odd count throws on the last key, a non-String key fails the
        // cast, and a repeated key keeps its last value.
        for (int i = 0; i < keyValues.length; i += 2) map.put((String) keyValues[i], keyValues[i + 1]);
        return map;
    }

    @Test
    public void onLoadCompleteSetsUrlsClosesSplashAndStopsPush() {
        // One call sets both GlobalConfig fields, removes the fragment tagged "splash" once the
        // main thread is idle, and leaves push stopped.
        kit.onLoadComplete(map("baseURL", "http://127.0.0.1:1", "txCloudBasePath", "app/"));
        AppHost.idle();
        assertEquals("http://127.0.0.1:1", GlobalConfig.baseUrl);
        assertEquals("app/", GlobalConfig.txCloudBasePath);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("splash"));
        assertTrue(PushChannel.isStopped());
    }

    @Test
    public void openPageInvokeAppAndOutSideOpen() {
        kit.openPage("https://example.com/a");
        // The started intent's data must be the exact URL that was passed in.
        assertEquals("https://example.com/a", shadowOf(activity).getNextStartedActivity().getDataString());

        ComponentName wechat = new ComponentName("com.example.chat", "com.example.chat.Main");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(wechat);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("chat");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(wechat, filter);
        kit.invokeApp(map("url", "chat://scan"), answer);
        kit.invokeApp(map("url", "nothing://scan"), answer);
        // Each invokeApp call appends one entry to answer.calls, and the boolean is its first
        // argument.
        assertEquals(true, answer.calls.get(0)[0]);
        assertEquals(false, answer.calls.get(1)[0]);

        AppHost.JsPromise outSide = new AppHost.JsPromise();
        kit.onGetOutSideOpen(outSide.promise);
        kit.navigationPop(true);
        AppHost.JsPromise outSideAfterPop = new AppHost.JsPromise();
        kit.onGetOutSideOpen(outSideAfterPop.promise);
        // The flag reads false before navigationPop(true) and true after it, so the pop is what
        // changes what onGetOutSideOpen resolves.
        assertEquals(false, outSide.resolved.first());
        assertEquals(true, outSideAfterPop.resolved.first());
    }

    @Test
    public void pushCallsReachJPush() {
        kit.onRegisterPush("user-7");
        kit.displayPushDialog("alias-7");
        assertTrue(PushChannel.getTags().contains("user-7"));
        assertEquals("alias-7", PushChannel.getAlias());
        // onLoadComplete stops push even after registration, and onUnRegisterPush leaves it
        // running again, as the last assert requires.
        kit.onLoadComplete(map("baseURL", "u", "txCloudBasePath", "p"));
        assertTrue(PushChannel.isStopped());
        kit.onUnRegisterPush();
        assertFalse(PushChannel.isStopped());
    }

    @Test
    public void networkVersionDeviceInfoAndOaid() {
        kit.onGetNetworkState(answer);
        // Setting no active network turns the second network-state answer false.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        kit.onGetNetworkState(answer);
        assertEquals(true, answer.calls.get(0)[0]);
        assertEquals(false, answer.calls.get(1)[0]);

        AppHost.Answer version = new AppHost.Answer();
        kit.onGetVersion(version);
        assertEquals("1.4.2", version.first());

        AppHost.Answer info = new AppHost.Answer();
        kit.onGetDeviceInfo(info);
        JSONObject device = JSON.parseObject((String) info.first());
        assertEquals(Build.VERSION.RELEASE, device.getString("systemVersion"));
        assertEquals(Build.MODEL, device.getString("deviceVersion"));
        assertEquals(Build.BRAND, device.getString("deviceBrand"));
        // The device info fields are fixed strings or Build values, and telephoneId must be
        // present as a key even without a granted phone-state permission.
        assertEquals("UA", device.getString("clientType"));
        assertEquals("1.4.2", device.getString("appVersion"));
        assertEquals("Android", device.getString("BundleId"));
        assertTrue(device.containsKey("telephoneId"));
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // With the permission granted but the telephony shadow refusing the read, telephoneId must
        // be an empty string rather than an error.
        shadowOf(activity.getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(false); // Android 10: the IMEI is privileged
        AppHost.Answer noImei = new AppHost.Answer();
        kit.onGetDeviceInfo(noImei);
        assertEquals("", JSON.parseObject((String) noImei.first()).getString("telephoneId"));

        AppHost.Answer noOaid = new AppHost.Answer();
        kit.onGetOAID(noOaid);
        // With no identifier provider registered the answer is an empty string; once a provider is
        // set up under the authority shown, the value is non-empty and the same on repeated calls.
        assertEquals("", noOaid.first());
        Robolectric.setupContentProvider(VendorIdProvider.class, "com.vivo.vms.IdProvider");
        AppHost.Answer oaid = new AppHost.Answer();
        kit.onGetOAID(oaid);
        kit.onGetOAID(oaid);
        assertNotEquals("", oaid.first());
        assertEquals(oaid.calls.get(0)[0], oaid.calls.get(1)[0]);
    }

    @Test
    public void buildExtraParamsEncryptsAndSignsSortedParams() throws Exception {
        // The input has keys out of order plus one empty and one null value, so sorting and the
        // skipping of empty values both show in the sign.
        String data = "{\"b\":\"2\",\"a\":\"1\",\"empty\":\"\",\"none\":null}";
        kit.buildExtraParams(data, "20261216120000", "json", answer, failure);
        JSONObject result = JSON.parseObject((String) answer.first());
        assertEquals("20261216120000", result.getString("timestamp"));

        byte[] key = "YOUR_16_BYTE_KEY".getBytes();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The same key bytes serve as both AES key and IV; decrypting the Base64 data must give
        // back the input JSON byte for byte.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        assertEquals(data, new String(cipher.doFinal(Base64.decode(result.getString("data"), Base64.NO_WRAP))));

        // The sign is MD5 over timestamp plus salt, then the sorted pairs as key then value, then
        // timestamp plus salt again. Here a=1 and b=2 give "a1b2" while "empty" and "none" drop
        // out; "%032X" prints 32 upper-case hex digits and keeps leading zeros.
        String secret = "20261216120000SIGN_SALT_PLACEHOLDER";
        byte[] md5 = MessageDigest.getInstance("MD5").digest((secret + "a1b2" + secret).getBytes(StandardCharsets.UTF_8));
        assertEquals(String.format("%032X", new BigInteger(1, md5)), result.getString("sign"));

        kit.buildExtraParams("not json", "20261216120000", "json", answer, failure);
        // Input that does not parse as JSON answers code 1001 through the failure callback.
        assertEquals("1001", JSON.parseObject((String) failure.first()).getString("code"));
    }

    @Test
    public void cacheSizeClearAndRemoveStayInsideCacheDirs() throws Exception {
        // Marking external storage mounted makes getExternalCacheDir usable for the second file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File inner = new File(activity.getCacheDir(), "img");
        inner.mkdirs();
        Files.write(new File(inner, "a.bin").toPath(), new byte[300]);
        Files.write(new File(activity.getExternalCacheDir(), "b.bin").toPath(), new byte[200]);
        AppHost.JsPromise size = new AppHost.JsPromise();
        kit.cacheSize(size.promise);
        // The size sums both cache folders recursively, 300 + 200 bytes, and is answered as the
        // string "500".
        assertEquals("500", size.resolved.first());

        AppHost.JsPromise removed = new AppHost.JsPromise();
        // A folder inside a cache dir is deleted with its contents and answers true; a file in the
        // files dir answers false and is kept.
        kit.removeCache(inner.getPath(), removed.promise);
        assertEquals(true, removed.resolved.first());
        assertFalse(inner.exists());
        File outside = new File(activity.getFilesDir(), "keep.txt");
        Files.write(outside.toPath(), new byte[1]);
        AppHost.JsPromise refused = new AppHost.JsPromise();
        kit.removeCache(outside.getPath(), refused.promise);
        assertEquals(false, refused.resolved.first());
        assertTrue(outside.exists());

        kit.clearCache();
        AppHost.JsPromise cleared = new AppHost.JsPromise();
        kit.cacheSize(cleared.promise);
        // After clearCache both cache folders hold nothing, so the size reads "0".
        assertEquals("0", cleared.resolved.first());
    }

    @Test
    public void saveDatasThenGetData() {
        // The same 0 argument is passed to save and get; a key that was never saved answers an
        // empty string rather than failing.
        kit.saveDatas(map("access_token", "t-1", "userId", "u-1"), 0, answer, failure);
        AppHost.Answer token = new AppHost.Answer();
        AppHost.Answer missing = new AppHost.Answer();
        kit.getData("access_token", 0, token, failure);
        kit.getData("never_saved", 0, missing, failure);
        assertEquals("t-1", token.first());
        assertEquals("", missing.first());
    }

    @Test
    public void loadJsonPicReadsServedFileOrAnswersEmpty() throws Exception {
        File folder = Files.createTempDirectory("backend").toFile();
        Files.write(new File(folder, "pic.json").toPath(), "{\"pic\":[1,2]}".getBytes());
        BackendServer backend = new BackendServer("YOUR_16_BYTE_KEY", "SIGN_SALT_PLACEHOLDER", folder);
        backend.start();
        AppHost.JsPromise served = new AppHost.JsPromise();
        AppHost.JsPromise missing = new AppHost.JsPromise();
        // Both loads run through AppHost.onModuleThread; the asserts after stop expect each
        // promise to be resolved by then, and a missing file resolves with "" instead of
        // rejecting.
        AppHost.onModuleThread(() -> kit.loadJsonPic(backend.getBaseUrl() + "/pic.json", served.promise));
        AppHost.onModuleThread(() -> kit.loadJsonPic(backend.getBaseUrl() + "/none.json", missing.promise));
        backend.stop();
        assertEquals("{\"pic\":[1,2]}", served.resolved.first());
        assertEquals("", missing.resolved.first());
    }

    @Test
    public void tipDialogShowsTextAndItsButtonClosesIt() throws Exception {
        AppHost.onModuleThread(() -> kit.onShowTipDialog("明天维护"));
        // The popup is looked up in the decor view, so it must be attached there while showing.
        TipKXPopupView popup = findPopup(activity);
        assertTrue(popup.isShow());
        assertEquals("明天维护", ((TextView) popup.findViewById(R.id.tvContent)).getText().toString());
        popup.findViewById(R.id.tvSure).performClick();
        AppHost.idle();
        // After the sure button and an idle, the popup must both report hidden and be gone from
        // the decor view.
        assertFalse(popup.isShow());
        assertNull(findPopup(activity));
    }

    /**
     * Scans only the decor view's direct children and gives the first TipKXPopupView, or null when
     * none is attached.
     */
    static TipKXPopupView findPopup(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            View child = decor.getChildAt(i);
            if (child instanceof TipKXPopupView) return (TipKXPopupView) child;
        }
        return null;
    }
}
