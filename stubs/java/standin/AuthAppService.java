// Stand-in for the auth app's AIDL service: checks the caller's signed auth request and answers
// through the registered callback with an auth code or an error, as the user's choice decides.
package standin;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.lorsario.xzf.auth.IOnCallBackInterface;
import com.lorsario.xzf.auth.IXZFAuthAidlInterface;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AuthAppService extends Service {
    public enum Choice { CONFIRM, CANCEL }

    /** What the user picks in the auth app when a request arrives. */
    public Choice choice = Choice.CONFIRM;
    private final String callerPackage, callerSignatureMd5;
    private final Map<String, String> appKeys = new HashMap<>();
    private IOnCallBackInterface callback;
    private String lastAuthCode;

    private final IXZFAuthAidlInterface.Stub binder = new IXZFAuthAidlInterface.Stub() {
        @Override
        public void registerCallback(IOnCallBackInterface cb) {
            callback = cb;
        }

        @Override
        public void startAuth(String appId, String userId, String sign, String timeStr) throws RemoteException {
            if (callback == null) return;
            String appKey = appKeys.get(appId);
            if (appKey == null || !sign(appKey, timeStr).equals(sign)) {
                callback.onError(error("1104", "签名校验失败"));
            } else if (choice == Choice.CANCEL) {
                callback.onError(error("1101", "取消授权"));
            } else {
                lastAuthCode = UUID.randomUUID().toString().replace("-", "");
                callback.onSuccess(lastAuthCode);
            }
        }
    };

    /** callerSignatureMd5: the caller's signing certificate MD5 ("" when it has no signatures). */
    public AuthAppService(String callerPackage, String callerSignatureMd5) {
        this.callerPackage = callerPackage;
        this.callerSignatureMd5 = callerSignatureMd5;
    }

    public AuthAppService addApp(String appId, String appKey) {
        appKeys.put(appId, appKey);
        return this;
    }

    public String getLastAuthCode() {
        return lastAuthCode;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private String sign(String appKey, String timeStr) {
        try {
            return BackendServer.hex("MD5", BackendServer.hex("MD5", callerPackage) + callerSignatureMd5.toUpperCase() + appKey + timeStr);
        } catch (Exception e) {
            return "";
        }
    }

    private static String error(String code, String msg) {
        try {
            return new JSONObject().put("code", code).put("msg", msg).toString();
        } catch (JSONException e) {
            return "";
        }
    }
}
