/*
 * Tests the two ad modules and their view managers in a launched app. Each test starts the app
 * through AppHost. It calls ByteDanceAdManager or GDTAdManager directly for SDK setup and
 * full-screen ads, reading promise values and reject codes. It also creates ad views through
 * UIManagerModule with a scene prop. The checks cover children, visibility and the onResolve@tag
 * and onReject@tag events that AppHost records.
 */
package com.ixtaza;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.UIManagerModule;
import com.ixtaza.rn.ad.ByteDanceAdManager;
import com.ixtaza.rn.ad.ByteDanceAdViewManager;
import com.ixtaza.rn.ad.GDTAdManager;
import com.ixtaza.utils.TTAdManagerSDKUtils;
import com.qq.e.comm.managers.GDTADManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdTest {

    AppHost host = new AppHost();
    UIManagerModule ui;
    /**
     * React tags start at 100 and grow with each created view, so views never share a tag within a
     * test.
     */
    int nextTag = 100;

    @Before
    public void launch() throws Exception {
        host.launch();
        ui = AppHost.reactContext().getNativeModule(UIManagerModule.class);
    }

    static ReadableMap scene(String adType, String slotId) {
        return NativeKitTest.map("scene", NativeKitTest.raw("adType", adType, "slotId", slotId));
    }

    ViewGroup createView(String manager, ReadableMap props) {
        int tag = nextTag++;
        // Root tag 1; the view manager receives the props as JS would send them.
        ui.createView(tag, manager, 1, props);
        // Lets work the manager posted to the main thread run before the view is resolved.
        AppHost.idle();
        return (ViewGroup) ui.resolveView(tag);
    }

    String rejectCode(AppHost.JsPromise promise) {
        // The promise is rejected with a map as its first argument; its "code" is what the tests
        // compare.
        return ((ReadableMap) promise.rejected.first()).getString("code");
    }

    /** Loads a full-screen ad of the module and answers the promise */
    AppHost.JsPromise fullScreen(NativeModule module, ReadableMap data) {
        AppHost.JsPromise promise = new AppHost.JsPromise();
        if (module instanceof ByteDanceAdManager) ((ByteDanceAdManager) module).onLoadFullScreenAd(data, promise.promise);
        else ((GDTAdManager) module).onLoadFullScreenAd(data, promise.promise);
        AppHost.idle();
        return promise;
    }

    @Test
    public void byteDanceManagerInitsOnceAndLoadsFullScreenAds() {
        ByteDanceAdManager manager = AppHost.module("ByteDanceAdManager");
        manager.onLoadComplete(NativeKitTest.map("appKey", "5001"));
        // appKey alone, without appName, must not leave both the SDK and TTAdManagerSDKUtils
        // reporting initialized.
        assertFalse(TTAdSdk.isInitSuccess() && TTAdManagerSDKUtils.sdkInitialized);
        manager.onLoadComplete(NativeKitTest.map("appKey", "5001", "appName", "ixtaza"));
        manager.onLoadComplete(NativeKitTest.map("appKey", "5002", "appName", "other"));
        // The first complete call initializes; the later one with "5002" is ignored, so the app id
        // stays "5001".
        assertEquals("5001", TTAdSdk.getConfig().getAppId());

        // A successful load resolves the promise with an empty string.
        assertEquals("", fullScreen(manager, NativeKitTest.map("adType", "fullScreenVideo", "slotId", "f1")).resolved.first());
        assertEquals("", fullScreen(manager, NativeKitTest.map("adType", "rewardVideo", "slotId", "r1",
                "rewardName", "金币", "rewardAmount", 10, "userId", "u-1")).resolved.first());
        // A reward video without reward name, amount and user id is rejected with 9001, as is a
        // missing adType; an unsupported type gets 9002.
        assertEquals("9001", rejectCode(fullScreen(manager, NativeKitTest.map("adType", "rewardVideo", "slotId", "r1"))));
        assertEquals("9001", rejectCode(fullScreen(manager, NativeKitTest.map("slotId", "r1"))));
        assertEquals("9002", rejectCode(fullScreen(manager, NativeKitTest.map("adType", "interstitial"))));
    }

    @Test
    public void byteDanceViewShowsScenesSendsEventsAndDestroys() {
        ByteDanceAdManager manager = AppHost.module("ByteDanceAdManager");
        manager.onLoadComplete(NativeKitTest.map("appKey", "5001", "appName", "ixtaza"));

        ViewGroup splash = createView("ByteDanceAd", scene("splash", "s1"));
        assertEquals(1, splash.getChildCount());
        // Advances the main looper's clock by five seconds so the splash's delayed work runs;
        // exactly one onResolve must arrive for its tag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, host.eventsNamed("onResolve@" + splash.getId()).size());

        ViewGroup banner = createView("ByteDanceAd", scene("banner", "b1"));
        assertEquals(1, banner.getChildCount());
        ViewGroup feed = createView("ByteDanceAd", scene("feed", "n1"));
        assertEquals(View.VISIBLE, feed.getVisibility());
        // The feed view keeps its loaded express ad as its tag, and that ad's view is the first
        // child.
        TTNativeExpressAd ad = (TTNativeExpressAd) feed.getTag();
        assertEquals(ad.getExpressAdView(), feed.getChildAt(0));
        int destroy = new ByteDanceAdViewManager().getCommandsMap().get("destroy");
        // The command id comes from the manager's map as a number and is dispatched as its string
        // form.
        ui.dispatchViewManagerCommand(feed.getId(), String.valueOf(destroy), Arguments.fromList(Collections.emptyList()));
        assertTrue(ad.isDestroyed());

        // An empty slot id yields exactly one onReject event for that view.
        ViewGroup broken = createView("ByteDanceAd", scene("banner", ""));
        assertEquals(1, host.eventsNamed("onReject@" + broken.getId()).size());
        // An unknown scene type and a null one both hide the view instead of loading.
        assertEquals(View.GONE, createView("ByteDanceAd", scene("popup", "p1")).getVisibility());
        assertEquals(View.GONE, createView("ByteDanceAd", scene(null, "p1")).getVisibility());
        // Updating the scene prop to null hides a banner that was already showing.
        ui.updateView(banner.getId(), "ByteDanceAd", NativeKitTest.map("scene", null));
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void tecentManagerAndViewLoadAds() {
        GDTAdManager manager = AppHost.module("TecentAdManager");
        manager.onLoadComplete(NativeKitTest.map("appKey", "1110"));
        assertEquals("1110", GDTADManager.getInstance().getAppId());
        // Unlike ByteDanceAdManager, this manager needs only the slot id for a reward video.
        assertEquals("", fullScreen(manager, NativeKitTest.map("adType", "rewardVideo", "slotId", "r2")).resolved.first());
        assertEquals("9001", rejectCode(fullScreen(manager, NativeKitTest.map("adType", "rewardVideo"))));
        // fullScreenVideo, which ByteDanceAdManager loads, is an unsupported type here (9002).
        assertEquals("9002", rejectCode(fullScreen(manager, NativeKitTest.map("adType", "fullScreenVideo"))));

        ViewGroup splash = createView("TecentAd", scene("splash", "s2"));
        assertEquals(1, splash.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, host.eventsNamed("onResolve@" + splash.getId()).size());
        ViewGroup banner = createView("TecentAd", scene("banner", "b2"));
        // The banner's ad content sits one level down, inside the view's first child.
        assertTrue(((ViewGroup) banner.getChildAt(0)).getChildCount() > 0);
        assertEquals(1, createView("TecentAd", scene("feed", "n2")).getChildCount());
        ViewGroup broken = createView("TecentAd", scene("feed", ""));
        // The reject event's data is a map carrying both "code" and "msg".
        Map<?, ?> reject = ((ReadableMap) host.eventsNamed("onReject@" + broken.getId()).get(0)).toHashMap();
        assertTrue(reject.containsKey("code") && reject.containsKey("msg"));
        assertEquals(View.GONE, createView("TecentAd", scene("popup", "p2")).getVisibility());
        assertEquals(View.GONE, createView("TecentAd", scene(null, "p2")).getVisibility());
    }
}
