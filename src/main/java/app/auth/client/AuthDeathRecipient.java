/*
 * Clears the manager's cached auth service when the remote process dies, first unlinking the
 * manager's shared death recipient, so a later connection starts from an empty service reference.
 */
package app.auth.client;

import android.os.IBinder;

public class AuthDeathRecipient implements IBinder.DeathRecipient {
    public final AuthManager manager;

    public AuthDeathRecipient(AuthManager manager) {
        this.manager = manager;
    }

    @Override // android.os.IBinder.DeathRecipient
    public void binderDied() {
        if (this.manager.authService == null) {
            return;
        }
        this.manager.authService.asBinder().unlinkToDeath(this.manager.deathRecipient, 0);
        this.manager.authService = null;
    }
}
