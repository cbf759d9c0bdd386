// Stand-in for Google Sign-In (play-services-auth): signs in the device's Google account and signs out.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GoogleSignInClient {
    private final Context context;

    public GoogleSignInClient(Context context) {
        this.context = context;
    }

    public GoogleSignInAccount signIn() {
        // Unlike the real client's intent and Task flow, this returns the first device account at
        // once.
        Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
        return accounts.length == 0 ? null : new GoogleSignInAccount(accounts[0].name);
    }

    public void signOut(Runnable onComplete) {
        new Handler(Looper.getMainLooper()).post(onComplete);
    }
}
