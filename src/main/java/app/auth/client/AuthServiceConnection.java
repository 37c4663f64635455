/*
 * Receives the bind result for AuthManager. It links the death recipient, stores the service
 * interface, registers any stored callback, and replays a start-auth request that arrived before
 * the connection existed.
 */
package app.auth.client;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.lorsario.xzf.auth.IXZFAuthAidlInterface;

public class AuthServiceConnection implements ServiceConnection {
    public final AuthManager manager;

    public AuthServiceConnection(AuthManager manager) {
        this.manager = manager;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        try {
            // A failed link is only logged; the service is still stored and used.
            service.linkToDeath(this.manager.deathRecipient, 0);
        } catch (RemoteException re) {
            re.printStackTrace();
        }
        this.manager.authService = IXZFAuthAidlInterface.Stub.asInterface(service);
        if (this.manager.callback != null) {
            try {
                this.manager.authService.registerCallback(this.manager.callback);
            } catch (RemoteException re) {
                re.printStackTrace();
            }
        }
        // release() reruns the version check and activity launch, then sends through the now-set
        // service.
        if (TextUtils.equals(this.manager.pendingAction, "action_start_auth")) {
            this.manager.release();
        }
        // Cleared unconditionally so a later reconnection does not repeat the request.
        this.manager.pendingAction = "";
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {}
}
