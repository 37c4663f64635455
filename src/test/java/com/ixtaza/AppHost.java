/*
 * Harness shared by the tests. Constructing it resets process-wide state. launch starts the
 * launcher activity and begins recording JS events. The static helpers reach the React context and
 * modules and pump the main looper while callbacks or module-thread work arrive. Answer and
 * JsPromise take the place of JS callbacks and promises, so tests can read what native code
 * answered.
 */
package com.ixtaza;

import android.app.Activity;
import android.content.Intent;

import androidx.core.content.FileProvider;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.ixtaza.utils.TTAdManagerSDKUtils;
import com.lorsario.share.module.sphelper.SPHelperImpl;
import com.lorsario.xzf.auth.sdk.AuthInterfaceImp_;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as its users do: launched through the manifest's launcher intent, with JS played
 * by calling the modules the React host created, as the bridge would.
 */
public class AppHost {

    /** What JS heard: "name" or "name@tag" for view events, then the data */
    public final List<Object[]> jsEvents = new ArrayList<>();
    /**
     * Set by launch; null until then.
     */
    public ActivityController<? extends Activity> controller;

    /**
     * The app in a new process on a new device: what an earlier test left in process-wide state
     * (the test JVM is one process) is put back as a new process has it.
     */
    public AppHost() {
        JPushInterface.resumePush(RuntimeEnvironment.getApplication());
        // Each reset clears a static so the next launch initializes that part again instead of
        // reusing an earlier test's objects.
        AuthInterfaceImp_.instance = null;
        TTAdManagerSDKUtils.sdkInitialized = false;
        SPHelperImpl.INSTANCE.clearCached();
        // FileProvider caches path strategies in a private static map, reached here by reflection.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    public Activity launch() throws ClassNotFoundException {
        // Uses the launcher intent the package manager builds from the manifest for "com.ixtaza".
        return launch(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.ixtaza"));
    }

    /** Starts the activity that the intent names, as the system does for an intent started with the app not running */
    public Activity launch(Intent intent) throws ClassNotFoundException {
        // asSubclass throws if the named component is not an Activity.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start and resume.
        controller = Robolectric.buildActivity(launcher, intent).setup();
        idle();
        // The listener is added after launch, so events sent during launch are not recorded; a
        // negative tag marks an event not tied to a view, recorded by name alone.
        reactContext().addJSEventListener((tag, name, data) -> jsEvents.add(new Object[]{tag < 0 ? name : name + "@" + tag, data}));
        return controller.get();
    }

    public static ReactApplicationContext reactContext() {
        return MainApplication_.getInstance().getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
    }

    public static <T extends NativeModule> T module(String name) {
        // Unchecked cast: a wrong T fails with ClassCastException at the caller's assignment.
        return (T) reactContext().getNativeModule(name);
    }

    public static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Runs a module call on the bridge's module thread, as JS calls reach it, while the main
     * thread goes on serving what the call posts to it.
     */
    public static void onModuleThread(Runnable call) throws InterruptedException {
        Thread thread = new Thread(call, "mqt_native_modules");
        thread.start();
        // join(10) means the main looper is served at least every 10 ms while the call runs, so
        // work posted to the main thread that the call waits on can finish.
        while (thread.isAlive()) {
            idle();
            thread.join(10);
        }
        // A last pass runs whatever the call posted just before it ended.
        idle();
    }

    /** Serves the main thread until one of the answers came (work on other threads may post to it) */
    public static void await(Answer... answers) throws InterruptedException {
        await(10_000, answers);
    }

    public static void await(long millis, Answer... answers) throws InterruptedException {
        // Example: the default 10_000 ms is a 10^10 ns deadline, checked after every 10 ms sleep.
        for (long end = System.nanoTime() + millis * 1_000_000; System.nanoTime() < end; Thread.sleep(10)) {
            idle();
            for (Answer answer : answers) {
                if (!answer.calls.isEmpty()) return;
            }
        }
        // With no answers given it simply serves the looper for the whole time and returns.
        if (answers.length > 0) throw new AssertionError("no answer");
    }

    public List<Object> eventsNamed(String name) {
        List<Object> data = new ArrayList<>();
        for (Object[] event : jsEvents) {
            if (event[0].equals(name)) data.add(event[1]);
        }
        return data;
    }

    /** A JS callback: keeps what native code answered */
    public static class Answer implements Callback {
        public final List<Object[]> calls = new ArrayList<>();

        @Override
        public void invoke(Object... args) {
            calls.add(args);
        }

        public Object first() {
            // Null when the callback was never invoked.
            return calls.isEmpty() ? null : calls.get(0)[0];
        }
    }

    /** A JS promise, answered through two callbacks as the bridge's promise is */
    public static class JsPromise {
        public final Answer resolved = new Answer();
        public final Answer rejected = new Answer();
        public final PromiseImpl promise = new PromiseImpl(resolved, rejected);
    }
}
