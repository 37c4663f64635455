/*
 * Brings up the backend and open-API servers and points SHXShared at the latter before launch, so
 * the app's first requests reach it. It then launches the app and prints the native modules and
 * view managers the React host registered. Next it plays JS's onLoadComplete call to NativeKit
 * with the backend's URL and serves the main thread. Finally it prints whether the splash fragment
 * is gone and the base URL GlobalConfig now holds, then stops both servers.
 */
package com.ixtaza;

import androidx.fragment.app.FragmentActivity;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.uimanager.UIManagerModule;
import com.ixtaza.react.NativeKit;
import com.lorsario.share.module.SHXShared;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import standin.BackendServer;
import standin.ShxOpenApiServer;

/**
 * The app's start in its host (not a test): the stand-in servers come up, the launcher intent
 * starts MainActivity, and JS reports that it has loaded. Run: see README.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The backend keeps its files in a fresh temporary directory.
        BackendServer backend = new BackendServer("YOUR_16_BYTE_KEY", "SIGN_SALT_PLACEHOLDER",
                Files.createTempDirectory("backend").toFile());
        ShxOpenApiServer shx = new ShxOpenApiServer(GlobalConfig.shxAppKey, GlobalConfig.shxAppSecret);
        backend.start();
        shx.start();
        // Set before launch so nothing the app does at start reaches another URL.
        SHXShared.getInstance().setBaseUrl(shx.getBaseUrl());

        AppHost host = new AppHost();
        FragmentActivity activity = (FragmentActivity) host.launch();
        for (NativeModule module : AppHost.reactContext().getNativeModules()) {
            System.out.println("module: " + module.getName());
        }
        for (String name : AppHost.reactContext().getNativeModule(UIManagerModule.class).getViewManagerNames()) {
            System.out.println("view manager: " + name);
        }
        // Read right after launch, while the splash fragment is still expected.
        System.out.println("splash showing: " + activity.getSupportFragmentManager().findFragmentByTag("splash").isVisible());

        Map<String, Object> data = new HashMap<>();
        data.put("baseURL", backend.getBaseUrl());
        data.put("txCloudBasePath", "ixtaza/");
        // The same call JS makes once it has loaded, carrying the backend URL and cloud base path.
        AppHost.<NativeKit>module("NativeKit").onLoadComplete(Arguments.makeNativeMap(data));
        AppHost.idle();
        System.out.println("splash closed: " + (activity.getSupportFragmentManager().findFragmentByTag("splash") == null)
                + ", baseUrl " + GlobalConfig.baseUrl);
        backend.stop();
        shx.stop();
    }
}
