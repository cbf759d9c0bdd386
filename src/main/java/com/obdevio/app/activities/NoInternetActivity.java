/*
 * Screen with one button that opens DownloadsActivity, so saved downloads stay reachable; it
 * performs no connectivity check itself and stays in the back stack underneath.
 */
package com.obdevio.app.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.obdevio.app.R;
import com.obdevio.app.databinding.ActivityNoInternetBinding;

public class NoInternetActivity extends AppCompatActivity {

    ActivityNoInternetBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_no_internet);

        binding.btnGoToDownloads.setOnClickListener(v -> {
            Intent i = new Intent(NoInternetActivity.this, DownloadsActivity.class);
            startActivity(i);
        });
    }
}
