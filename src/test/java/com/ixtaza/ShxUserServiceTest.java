/*
 * Tests SHXUserService, the JS module for device and user identifiers. It runs against a local
 * ShxOpenApiServer that SHXShared is pointed at before the host launches. Results come back
 * through AppHost.Answer callbacks, which answer() waits on. The tests cover device-id generation
 * and sharing through content providers, the caching and clearing of the server-issued unique id,
 * subscriber registration, the three-second timeout, and the key-value store behind the app's own
 * share provider.
 */
package com.ixtaza;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.lorsario.share.module.SHXShared;
import com.lorsario.userservice.SHXUserService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import standin.ShxOpenApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShxUserServiceTest {

    AppHost host = new AppHost();
    Application app = RuntimeEnvironment.getApplication();
    /**
     * Built with the same app key and secret the app is configured with.
     */
    ShxOpenApiServer server = new ShxOpenApiServer(GlobalConfig.shxAppKey, GlobalConfig.shxAppSecret);
    SHXUserService service;

    @Before
    public void launch() throws Exception {
        // The server starts first so that its base URL can be given to SHXShared before the app
        // launches and uses it.
        server.start();
        // SHXShared lives as long as the process; each test is a new one
        SHXShared.getInstance(app, GlobalConfig.shxAppName, app.getPackageName(),
                GlobalConfig.shxAppKey, GlobalConfig.shxAppSecret, GlobalConfig.shxPartnerId).setBaseUrl(server.getBaseUrl());
        host.launch();
        // The module must be looked up after launch, since the host registers it.
        service = AppHost.module("SHXUserService");
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Creates a fresh Answer, passes it to the service call, waits on it with a bound of 5_000,
     * and returns the first value it got as a String.
     */
    String answer(java.util.function.Consumer<AppHost.Answer> call) throws Exception {
        AppHost.Answer answer = new AppHost.Answer();
        call.accept(answer);
        AppHost.await(5_000, answer);
        return (String) answer.first();
    }

    @Test
    public void deviceIdIsGeneratedOnceAndSharedWithRelatedApps() throws Exception {
        // The device id is 32 characters long, and a second request gives the same id, so it is
        // generated only once.
        String id = answer(service::getSHXDeviceId);
        assertEquals(32, id.length());
        assertEquals(id, answer(service::getSHXDeviceId));
        // The app's own share provider exposes the id. Column 0 is the tag and column 2 is the
        // value, which may carry more than the 32-character id after it.
        Cursor shared = app.getContentResolver().query(Uri.parse("content://com.ixtaza.shareProvider/string_set/get_device"), null, null, null, null);
        shared.moveToFirst();
        assertEquals("tag_device", shared.getString(0));
        assertTrue(shared.getString(2).startsWith(id));
    }

    @Test
    public void deviceIdComesFromARelatedAppThatHasOne() throws Exception {
        PackageInfo related = new PackageInfo();
        related.packageName = "com.sanqi.xingzhifuplus";
        shadowOf(app.getPackageManager()).installPackage(related);
        // A related package is installed with a share provider that already holds a device id, so
        // the service takes that id instead of generating one.
        Robolectric.setupContentProvider(RelatedAppProvider.class, "com.sanqi.xingzhifuplus.shareProvider");
        // The provider's stored value has 33 characters, and the id answered is its first 32.
        assertEquals("0123456789abcdef0123456789abcdef", answer(service::getSHXDeviceId));
    }

    /** A related app's share provider, holding its device id */
    public static class RelatedAppProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"cursor_name", "cursor_type", "cursor_value"});
            cursor.addRow(new Object[]{"tag_device", "string", "0123456789abcdef0123456789abcdef2"});
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void uniqueIdFromServerThenClearedAndSubscriberAdded() throws Exception {
        // Registering a subscriber before any unique id is known only shows a toast.
        service.subscriberAdd("110101199001011234", "13800000000", "张三");
        assertEquals("请先获取用户标识！！！", ShadowToast.getTextOfLatestToast());

        // The first request asks the server, and the repeat for the same user is answered from
        // cache; the server sees one queryEquipment request.
        String uniqueId = answer(callback -> service.getSHXUniqueId("u-1", callback));
        assertNotEquals("", uniqueId);
        assertEquals(uniqueId, answer(callback -> service.getSHXUniqueId("u-1", callback)));
        assertEquals(1, server.getRequestCount("equipment/queryEquipment"));

        // The registration sends the cached unique id and the given full name to the server.
        service.subscriberAdd("110101199001011234", "13800000000", "张三");
        assertEquals(uniqueId, server.getSubscribers().get(0).get("shxUniqueId"));
        assertEquals("张三", server.getSubscribers().get(0).get("fullName"));

        // Clearing the cached id forces a second server query for the same user. That query gives
        // back the same id.
        service.clearSHXUniqueId("u-1");
        assertEquals(uniqueId, answer(callback -> service.getSHXUniqueId("u-1", callback)));
        assertEquals(2, server.getRequestCount("equipment/queryEquipment"));
    }

    @Test
    public void uniqueIdIsEmptyAfterThreeSecondsWithoutAnswer() throws Exception {
        // The socket binds a free port and never answers, so the request hangs until the
        // three-second limit.
        ServerSocket silent = new ServerSocket(0);
        SHXShared.getInstance().setBaseUrl("http://127.0.0.1:" + silent.getLocalPort() + "/");
        long start = System.nanoTime();
        // With no answer, the callback gets an empty string, and no sooner than 3,000,000,000 ns
        // after the call.
        assertEquals("", answer(callback -> service.getSHXUniqueId("u-2", callback)));
        assertTrue(System.nanoTime() - start >= 3_000_000_000L);
        // the server's late failure ends the query; let it end inside this test
        AppHost.Answer late = new AppHost.Answer();
        SHXShared.getInstance().setShxUniqueIdCallback(late::invoke);
        // Closing the socket makes the pending request fail, which invokes the late callback.
        silent.close();
        AppHost.await(late);
    }

    @Test
    public void shareProviderKeepsSpHelperStore() {
        // The share provider uses getType as its read call: string/<key> answers the stored value,
        // and contain/<key> answers "true" or "false".
        ContentResolver resolver = app.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("value", "v1");
        resolver.insert(Uri.parse("content://com.ixtaza.shareProvider/string/k1"), values);
        assertEquals("v1", resolver.getType(Uri.parse("content://com.ixtaza.shareProvider/string/k1")));
        values.put("value", "v2");
        // update overwrites the value, so the read changes from v1 to v2.
        resolver.update(Uri.parse("content://com.ixtaza.shareProvider/string/k1"), values, null, null);
        assertEquals("v2", resolver.getType(Uri.parse("content://com.ixtaza.shareProvider/string/k1")));
        assertEquals("true", resolver.getType(Uri.parse("content://com.ixtaza.shareProvider/contain/k1")));
        resolver.delete(Uri.parse("content://com.ixtaza.shareProvider/string/k1"), null, null);
        assertEquals("false", resolver.getType(Uri.parse("content://com.ixtaza.shareProvider/contain/k1")));
        // After a delete, a read answers the text "null", not a null reference, and inserting the
        // key again restores it.
        assertEquals("null", resolver.getType(Uri.parse("content://com.ixtaza.shareProvider/string/k1")));
        resolver.insert(Uri.parse("content://com.ixtaza.shareProvider/string/k1"), values);
        assertEquals("v2", resolver.getType(Uri.parse("content://com.ixtaza.shareProvider/string/k1")));
        resolver.insert(Uri.parse("content://com.ixtaza.shareProvider/string/k2"), values);
        // clean/all removes every key, including k2, which was never deleted on its own.
        resolver.delete(Uri.parse("content://com.ixtaza.shareProvider/clean/all"), null, null);
        assertEquals("false", resolver.getType(Uri.parse("content://com.ixtaza.shareProvider/contain/k2")));
    }
}
