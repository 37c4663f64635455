/*
 * Binds to an external auth service and sends it a signed start-auth request. release() is the
 * entry point: it checks that the provider package is installed and at least version 160, opens
 * its activity, then calls bindOrStart(). bindOrStart() binds when no service is held and retries
 * after a delay if binding fails. startAuth() records a pending action and sends only once the
 * service is set; AuthServiceConnection sees that pending action on connect and runs release()
 * again. login() must come before release(), because startAuth() signs with the stored appId,
 * appKey and userId.
 */
package app.auth.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.RemoteException;

import com.lorsario.xzf.auth.IOnCallBackInterface;
import com.lorsario.xzf.auth.IXZFAuthAidlInterface;
import com.lorsario.xzf.auth.sdk.AuthInterface;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.api.UiThreadExecutor;
import org.json.JSONObject;

@EBean(scope = EBean.Scope.Singleton)
public class AuthManager implements AuthInterface {
    /**
     * Created once in initConnection(); bindOrStart() passes it to bindService, so it must exist
     * before any bind.
     */
    public ServiceConnection connection;
    @RootContext
    public Context context;
    /**
     * Set by AuthServiceConnection on connect and cleared by AuthDeathRecipient; a null value
     * means every call that sends to the service must wait for a bind.
     */
    public IXZFAuthAidlInterface authService;
    public String appId;
    public String appKey;
    public String userId;
    public IOnCallBackInterface callback;

    /**
     * A single shared instance, so the link made on connect and the unlink on death refer to the
     * same object.
     */
    public IBinder.DeathRecipient deathRecipient = new AuthDeathRecipient(this);

    /**
     * "action_start_auth" while an auth request waits for the service connection; cleared to ""
     * once connected or once the request is sent.
     */
    public String pendingAction;

    // Delayed UI-thread callback: after a failed bind, binds again.
    @UiThread(id = "checkThread", delay = 2000)
    public void fallbackOnUiThread() {
        bindOrStart();
    }

    /**
     * Runs after injection; the null check keeps one connection object across repeated injection
     * callbacks.
     */
    @AfterInject
    public void initConnection() {
        if (this.connection == null) {
            this.connection = new AuthServiceConnection(this);
        }
    }

    @Override // com.lorsario.xzf.auth.sdk.AuthInterface
    public void init() {
        // Cancels any bind retry still queued under the "checkThread" id by fallbackOnUiThread().
        UiThreadExecutor.cancelAll("checkThread");
    }

    @Override // com.lorsario.xzf.auth.sdk.AuthInterface
    public void setCallback(IOnCallBackInterface callback) {
        this.callback = callback;
        // Without a connection, registration is left to onServiceConnected, which registers the
        // stored callback itself.
        if (this.authService != null && this.callback != null) {
            try {
                this.authService.registerCallback(this.callback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override // com.lorsario.xzf.auth.sdk.AuthInterface
    public void login(String appId, String appKey, String userId) {
        this.appId = appId;
        this.appKey = appKey;
        this.userId = userId;
    }

    /**
     * Both paths end in startAuth(): when already connected it sends at once; right after a
     * successful bind request it only records the pending action for the connection to pick up.
     */
    public final void bindOrStart() {
        if (this.authService == null) {
            Intent bindIntent = new Intent();
            bindIntent.setAction("com.lorsario.xzf.auth.aidl");
            bindIntent.setComponent(new ComponentName("com.sanqi.xingzhifuplus", "com.lorsario.xzf.auth.AuthService_"));
            if (!this.context.getApplicationContext().bindService(bindIntent, this.connection, Context.BIND_AUTO_CREATE)) {
                // Bind refused: retry the whole method 2000 ms later, which repeats until a bind
                // succeeds or init() cancels it.
                fallbackOnUiThread();
                return;
            }
        }
        startAuth();
    }

    @Override // com.lorsario.xzf.auth.sdk.AuthInterface
    public void release() {
        PackageInfo info = null;
        try {
            info = this.context.getPackageManager().getPackageInfo("com.sanqi.xingzhifuplus", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (info != null) {
            // getVersionCode() returns 0 on failure, so an unreadable version is treated as too
            // old: version 159 reports code 1103, while 160 opens the activity.
            int minCode = 160;
            int versionCode = PackageUtils.getVersionCode(this.context, "com.sanqi.xingzhifuplus");
            if (versionCode >= minCode) {
                Intent intent = new Intent();
                intent.setClassName("com.sanqi.xingzhifuplus", "com.lorsario.xzf.auth.AuthContainActivity_");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.context.startActivity(intent);

                bindOrStart();
                return;
            }
            try {
                JSONObject json = new JSONObject();
                json.put("code", "1103");
                json.put("msg", "当前星支付版本过低，请先升级星支付");
                // Errors are reported only through the callback; with none set, the failure is
                // silent.
                if (this.callback != null) {
                    this.callback.onError(json.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                JSONObject json = new JSONObject();
                json.put("code", "1102");
                json.put("msg", "未安装星支付");
                if (this.callback != null) {
                    this.callback.onError(json.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The pending marker is set before the null check, so a call made while still binding is
     * replayed by onServiceConnected.
     */
    public final void startAuth() {
        this.pendingAction = "action_start_auth";
        if (this.authService == null) {
            return;
        }
        try {
            String packageName = PackageUtils.getPackageName(this.context);
            String md5 = PackageUtils.getSignatureMd5(this.context, packageName);
            String packageNameMd5 = PackageUtils.bytesToHex(PackageUtils.md5Bytes(packageName));
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            String timeStr = format.format(new Date());
            // sign = uppercase hex MD5 of (uppercase hex MD5 of the package name + uppercase
            // signature MD5 + appKey + a 14-digit local timestamp); the same timestamp string is
            // sent with it.
            String signMd5 = PackageUtils.bytesToHex(PackageUtils.md5Bytes(packageNameMd5 + md5.toUpperCase() + this.appKey + timeStr));
            this.authService.startAuth(this.appId, this.userId, signMd5, timeStr);
            // Sent: a later reconnection must not start it again.
            this.pendingAction = "";
        } catch (Exception e) {
            // On failure pendingAction stays set, though onServiceConnected clears it after its
            // own call.
            e.printStackTrace();
        }
    }
}
