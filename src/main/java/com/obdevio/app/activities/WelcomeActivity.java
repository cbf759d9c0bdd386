/*
 * Signs the user in with Google and registers the account with the backend. A sign-in button click
 * starts GoogleLoginManager, and its success callback hands the account to registerUser.
 * registerUser sends the profile as text/plain multipart fields. A status-200 reply stores the
 * returned user in SessionManager and replaces this screen with MainActivity; any other result
 * only shows a toast.
 */
package com.obdevio.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.obdevio.app.R;
import com.obdevio.app.databinding.ActivityWelcomeBinding;
import com.obdevio.app.retrofit.RetrofitClient;
import com.obdevio.app.utils.GoogleLoginManager;
import com.obdevio.app.utils.SessionManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Google sign-in, then User/registration; a registered user is saved and MainActivity opens.
 */
public class WelcomeActivity extends AppCompatActivity {

    ActivityWelcomeBinding binding;
    SessionManager sessionManager;
    CompositeDisposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome);
        sessionManager = new SessionManager(this);
        disposable = new CompositeDisposable();

        binding.btnSignIn.setOnClickListener(v -> new GoogleLoginManager(this).signIn(new GoogleLoginManager.OnSignIn() {
            @Override
            public void onSignIn(GoogleSignInAccount account) {
                registerUser(account);
            }

            @Override
            public void onError(String message) {
                Toast.makeText(WelcomeActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Wraps a string as a text/plain request body; every field of the registration map is built
     * this way.
     */
    private RequestBody part(String value) {
        return RequestBody.create(value, MediaType.parse("text/plain"));
    }

    private void registerUser(GoogleSignInAccount account) {
        HashMap<String, RequestBody> map = new HashMap<>();
        // A null display name or photo URL is sent as an empty string. Email and id are passed as
        // returned by the account.
        map.put("fullname", part(account.getDisplayName() == null ? "" : account.getDisplayName()));
        map.put("email", part(account.getEmail()));
        map.put("login_type", part("1"));
        map.put("identity", part(account.getId()));
        map.put("profile_image", part(account.getPhotoUrl() == null ? "" : String.valueOf(account.getPhotoUrl())));
        map.put("device_token", part(""));
        map.put("device_type", part("android"));

        // Clearing first drops a still-running registration, so a second sign-in does not get two
        // replies.
        disposable.clear();
        disposable.add(RetrofitClient.getService().registerUser("YOUR_API_KEY", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .doOnSubscribe(d -> binding.progress.setVisibility(View.VISIBLE))
                .doOnTerminate(() -> binding.progress.setVisibility(View.GONE))
                .subscribe((response, throwable) -> {
                    if (response != null && response.getStatus() == 200) {
                        sessionManager.saveUser(response.getData());
                        startActivity(new Intent(this, MainActivity.class));
                        finish();
                    } else {
                        // A null response means the call threw, so the generic error string is
                        // shown instead of a server message.
                        Toast.makeText(this, response != null ? response.getMessage() : getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
