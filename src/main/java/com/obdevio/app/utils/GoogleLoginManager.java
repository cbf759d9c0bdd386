/*
 * Wraps a GoogleSignInClient: signIn reports the device account through an OnSignIn callback, and
 * onClickLogOut forwards sign-out completion to the public onSignOut listener.
 */
package com.obdevio.app.utils;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

public class GoogleLoginManager {

    public interface OnSignIn {
        void onSignIn(GoogleSignInAccount account);

        void onError(String message);
    }

    public interface OnSignOut {
        void onSignOut();
    }

    // Called once sign-out has completed; it may be set right after onClickLogOut().
    public OnSignOut onSignOut;

    private final GoogleSignInClient client;

    public GoogleLoginManager(Activity activity) {
        client = new GoogleSignInClient(activity);
    }

    public void signIn(OnSignIn callback) {
        // The client returns the account directly; null is reported through onError, so exactly
        // one callback method runs per call.
        GoogleSignInAccount account = client.signIn();
        if (account == null) {
            callback.onError("No Google account on this device");
        } else {
            callback.onSignIn(account);
        }
    }

    public void onClickLogOut() {
        client.signOut(() -> {
            // The null check lets logout run with no listener.
            if (onSignOut != null) {
                onSignOut.onSignOut();
            }
        });
    }
}
