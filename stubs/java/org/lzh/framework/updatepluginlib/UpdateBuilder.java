// Stand-in for the update plugin's flow: a() fetches and parses the check url, asks the checker,
// prompts on the top activity, downloads the APK, checks it and starts its install.
package org.lzh.framework.updatepluginlib;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.lzh.framework.updatepluginlib.base.CheckNotifier;
import org.lzh.framework.updatepluginlib.base.FileChecker;
import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.util.ActivityManager;
import org.lzh.framework.updatepluginlib.util.SafeDialogHandle;

public class UpdateBuilder {
    private static final String TAG = "UpdatePlugin";
    private static final OkHttpClient HTTP = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UpdateConfig config;

    private UpdateBuilder(UpdateConfig config) {
        this.config = config;
    }

    public static UpdateBuilder a(UpdateConfig config) {
        return new UpdateBuilder(config);
    }

    /** Checks for an update on a background thread; failures end the flow with a log line. */
    public void a() {
        final String url = config.url;
        new Thread(() -> {
            try (ResponseBody body = get(url)) {
                Update update = config.parser.parse(body.string());
                onMain(() -> prompt(update));
            } catch (Exception e) {
                Log.w(TAG, "update check failed: " + url, e);
            }
        }).start();
    }

    private void prompt(Update update) {
        if (update.isIgnore() && !update.isForced() && ActivityManager.b().c()
                .getSharedPreferences(CheckNotifier.IGNORED_PREFS, Context.MODE_PRIVATE).getBoolean(update.getVersionName(), false)) {
            Log.i(TAG, "version ignored by the user: " + update.getVersionName());
        } else if (!config.checker.a(update)) {
            Log.i(TAG, "no update prompt for " + update.getVersionName());
        } else if (!config.strategy.a(update)) {
            download(update);
        } else if (ActivityManager.b().d() == null) {
            Log.w(TAG, "no activity to show the update dialog on");
        } else {
            CheckNotifier notifier = config.notifier;
            notifier.b = update;
            notifier.builder = this;
            SafeDialogHandle.a(notifier.a(ActivityManager.b().d()));
        }
    }

    /** Downloads the update's APK (unless a valid one is there), checks it, then installs it. */
    public void download(Update update) {
        Context context = ActivityManager.b().c();
        File file = new File(new File(context.getCacheDir(), "update"), update.getVersionName() + ".apk");
        FileChecker checker = config.fileChecker;
        checker.a = update;
        checker.b = file;
        Activity top = ActivityManager.b().d();
        ProgressDialog progress = config.strategy.b() && top != null ? new ProgressDialog(top) : null;
        if (progress != null) {
            progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progress.setMessage(update.getVersionName());
            progress.setCancelable(false);
            SafeDialogHandle.a(progress);
        }
        new Thread(() -> {
            try {
                if (!(file.exists() && checker.b())) save(update.getUpdateUrl(), file, progress);
                checker.c();
                onMain(() -> {
                    SafeDialogHandle.b(progress);
                    if (config.strategy.a()) {
                        install(file);
                    } else if (ActivityManager.b().d() != null) {
                        SafeDialogHandle.a(new AlertDialog.Builder(ActivityManager.b().d())
                                .setMessage("新版本 " + update.getVersionName() + " 已下载完成")
                                .setPositiveButton("安装", (d, w) -> install(file))
                                .setNegativeButton("取消", null).create());
                    }
                });
            } catch (Exception e) {
                Log.w(TAG, "update download failed: " + update.getUpdateUrl(), e);
                onMain(() -> SafeDialogHandle.b(progress));
            }
        }).start();
    }

    private void save(String url, File file, ProgressDialog progress) throws IOException {
        file.getParentFile().mkdirs();
        File part = new File(file.getPath() + ".part");
        try (ResponseBody body = get(url); InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
            long total = body.contentLength(), done = 0;
            int shown = -1;
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                done += n;
                int percent = total > 0 ? (int) (done * 100 / total) : -1;
                if (progress != null && percent != shown) {
                    shown = percent;
                    onMain(() -> progress.setProgress(percent));
                }
            }
        }
        if (!part.renameTo(file)) throw new IOException("cannot move " + part + " to " + file);
    }

    private void install(File file) {
        Context context = ActivityManager.b().c();
        context.startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file),
                        "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    private static ResponseBody get(String url) throws IOException {
        Response response = HTTP.newCall(new Request.Builder().url(url).build()).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code() + " for " + url);
        }
        return response.body();
    }

    private void onMain(Runnable work) {
        main.post(() -> {
            try {
                work.run();
            } catch (RuntimeException e) {
                Log.w(TAG, "update flow failed", e);
            }
        });
    }
}
