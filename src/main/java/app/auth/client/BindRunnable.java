/*
 * Wraps a call to the auth interface's runDelayedCheck so it can run wherever a Runnable is
 * accepted.
 */
package app.auth.client;

import com.lorsario.xzf.auth.sdk.AuthInterfaceImp_;

public class BindRunnable implements Runnable {
    public final AuthInterfaceImp_ authInterface;

    public BindRunnable(AuthInterfaceImp_ authInterface) {
        this.authInterface = authInterface;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.authInterface.runDelayedCheck();
    }
}
