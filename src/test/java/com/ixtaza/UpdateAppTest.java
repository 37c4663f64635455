/*
 * Checks NativeKit.onUpdateApp end to end against a local BackendServer that serves update.json
 * and APK files from a temp folder. check() writes update.json with the fields under test and
 * calls onUpdateApp. It then polls until a dialog appears or the UpdatePlugin tag logs something,
 * and answers the dialog or null. The tests cover which combinations of update type, remind type,
 * force flag and stored ignore preferences prompt, what the dialogs show, and what confirm and
 * cancel do. Confirm leads to downloading, checking and installing the APK; cancel answers JS and
 * records an ignore entry.
 */
package com.ixtaza;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.ixtaza.dialog.UpdateImageDialog_;
import com.ixtaza.dialog.UpdateNormalDialog_;
import com.ixtaza.react.NativeKit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import standin.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateAppTest {

    /**
     * One day in milliseconds, 86,400,000, used to back-date the remind-later timestamp.
     */
    static final long DAY = 24 * 3600 * 1000L;
    Application app = RuntimeEnvironment.getApplication();
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    File folder;
    BackendServer backend;
    NativeKit kit;
    /**
     * Shared across all checks in a test, so calls adds up every answer JS got.
     */
    AppHost.Answer answer = new AppHost.Answer();

    @Before
    public void launchWithBackend() throws Exception {
        // Each test gets its own folder, holding the two APKs copied from test resources.
        folder = Files.createTempDirectory("backend").toFile();
        for (String apk : new String[]{"app-1.5.0.apk", "app-1.4.9.apk"}) {
            try (InputStream in = getClass().getResourceAsStream("/update/" + apk)) {
                Files.copy(in, new File(folder, apk).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        backend = new BackendServer("YOUR_16_BYTE_KEY", "SIGN_SALT_PLACEHOLDER", folder);
        backend.start();
        // Launch records a started activity; clearing it means awaitInstall sees only the install
        // intent.
        new AppHost().launch();
        shadowOf(app).clearNextStartedActivities();
        kit = AppHost.module("NativeKit");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Serves update.json and checks it as JS does; answers the dialog shown, or null */
    Dialog check(String version, String updateType, String remindType, String apk, boolean force) throws Exception {
        // remindDayNum is fixed at 3, which the remind-later checks rely on.
        Files.write(new File(folder, "update.json").toPath(), String.format("{\"success\":true,\"data\":{\"version\":\"%s\","
                + "\"updateType\":\"%s\",\"remindType\":\"%s\",\"remindDayNum\":\"3\",\"remark\":\"修复了一些问题\","
                + "\"url\":\"%s/%s\"}}", version, updateType, remindType, backend.getBaseUrl(), apk).getBytes("UTF-8"));
        // Resetting the dialog and log shadows makes "latest dialog" and "logs for UpdatePlugin"
        // refer to this check only.
        ShadowDialog.reset();
        ShadowLog.reset();
        kit.onUpdateApp(backend.getBaseUrl() + "/update.json", force, answer);
        // Stops as soon as a dialog shows or UpdatePlugin logs something, and gives up after 500
        // waits.
        for (int i = 0; i < 500 && ShadowDialog.getLatestDialog() == null && ShadowLog.getLogsForTag("UpdatePlugin").isEmpty(); i++) {
            AppHost.await(10);
        }
        return ShadowDialog.getLatestDialog();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Polls up to 500 times for the next started activity, which is the install intent, and
     * answers null if none appears.
     */
    Intent awaitInstall() throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            AppHost.await(10);
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) return started;
        }
        return null;
    }

    @Test
    public void forcedUpdateConfirmDownloadsChecksAndInstalls() throws Exception {
        Dialog dialog = check("1.5.0", "2", "2", "app-1.5.0.apk", true);
        assertTrue(dialog instanceof UpdateNormalDialog_ && dialog.isShowing());
        assertEquals("有新版本可更新", text(dialog, R.id.tvTitle));
        assertEquals("修复了一些问题", text(dialog, R.id.tvContent));
        assertEquals("立即更新", text(dialog, R.id.tvSure));
        // Confirming downloads the APK and starts an ACTION_VIEW install through the app's file
        // provider, and the dialog closes.
        dialog.findViewById(R.id.tvSure).performClick();
        Intent install = awaitInstall();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.ixtaza.fileprovider", install.getData().getAuthority());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void apkOfAnotherVersionIsDeletedAndNotInstalled() throws Exception {
        // The served file is the 1.4.9 APK while update.json announces 1.5.0. The download is
        // rejected, with no install and no update/1.5.0.apk left in the cache.
        Dialog dialog = check("1.5.0", "2", "2", "app-1.4.9.apk", true);
        dialog.findViewById(R.id.tvSure).performClick();
        for (int i = 0; i < 500 && ShadowLog.getLogsForTag("UpdatePlugin").isEmpty(); i++) AppHost.await(10);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(new File(app.getCacheDir(), "update/1.5.0.apk").exists());
    }

    @Test
    public void checkerRulesDecideWhetherToPrompt() throws Exception {
        // An empty version never prompts. Update type 1 prompts only when force is true.
        assertNull(check("", "2", "2", "app-1.5.0.apk", false));
        assertNull(check("1.5.0", "1", "2", "app-1.5.0.apk", false));
        assertTrue(check("1.5.0", "1", "2", "app-1.5.0.apk", true) instanceof UpdateNormalDialog_);

        // 2 * DAY is 172,800,000 ms ago, which is under the 3 days set in remindDayNum, so no
        // prompt. At 3 * DAY, 259,200,000 ms ago, remind type 1 prompts with the image dialog.
        prefs.edit().putLong("ignoreTime_1.5.0", System.currentTimeMillis() - 2 * DAY).apply();
        assertNull(check("1.5.0", "2", "1", "app-1.5.0.apk", false));
        prefs.edit().putLong("ignoreTime_1.5.0", System.currentTimeMillis() - 3 * DAY).apply();
        assertTrue(check("1.5.0", "2", "1", "app-1.5.0.apk", false) instanceof UpdateImageDialog_);

        // A version marked ignored never prompts on a non-forced check.
        prefs.edit().putBoolean("ignoreVersion_1.5.1", true).apply();
        assertNull(check("1.5.1", "2", "2", "app-1.5.0.apk", false));
    }

    @Test
    public void cancelAnswersJsAndRecordsWhenToRemindAgain() throws Exception {
        // Remind type 1 labels cancel as remind-later. Tapping it answers JS with the cancel text
        // and stores ignoreTime_<version> as the time of the tap.
        Dialog remindLater = check("1.5.0", "2", "1", "app-1.5.0.apk", false);
        assertEquals("下次提醒", text(remindLater, R.id.tvCancel));
        long before = System.currentTimeMillis();
        remindLater.findViewById(R.id.tvCancel).performClick();
        assertEquals("取消升级", answer.first());
        long ignoredAt = prefs.getLong("ignoreTime_1.5.0", 0);
        assertTrue(ignoredAt >= before && ignoredAt <= System.currentTimeMillis());
        assertFalse(remindLater.isShowing());

        // Remind type 2 labels cancel as never-remind. Tapping it sets ignoreVersion_<version>,
        // and the next check of that version shows nothing.
        Dialog never = check("1.6.0", "2", "2", "app-1.5.0.apk", false);
        assertEquals("不再提醒", text(never, R.id.tvCancel));
        never.findViewById(R.id.tvCancel).performClick();
        assertTrue(prefs.getBoolean("ignoreVersion_1.6.0", false));
        assertNull(check("1.6.0", "2", "2", "app-1.5.0.apk", false));
    }

    @Test
    public void forcedTypeThreeHidesCancelAndRepeatedTapsAreIgnored() throws Exception {
        // Update type 3 changes the title and hides cancel entirely.
        Dialog forced = check("1.5.0", "3", "2", "app-1.5.0.apk", true);
        assertEquals("版本需要更新", text(forced, R.id.tvTitle));
        assertEquals(View.GONE, forced.findViewById(R.id.tvCancel).getVisibility());

        Dialog dialog = check("1.5.0", "2", "2", "app-1.5.0.apk", true);
        View cancel = dialog.findViewById(R.id.tvCancel);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        // A second tap on cancel adds no answer, so JS is answered once; the type 3 check before
        // it answered nothing.
        cancel.performClick();
        cancel.performClick();
        assertEquals(1, answer.calls.size());
    }
}
