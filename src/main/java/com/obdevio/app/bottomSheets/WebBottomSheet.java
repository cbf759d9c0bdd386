/*
 * Bottom sheet that loads a policy page in a WebView. Type 1 takes the privacy title and URL from
 * the app settings saved in SessionManager; any other type takes the terms title and URL. The
 * close button dismisses the sheet.
 */
package com.obdevio.app.bottomSheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.obdevio.app.R;
import com.obdevio.app.databinding.BottomsheetWebBinding;
import com.obdevio.app.model.AppSetting;
import com.obdevio.app.utils.SessionManager;

/**
 * Shows the privacy page (type 1) or the terms page (type 2) from the stored app settings.
 */
public class WebBottomSheet extends BottomSheetDialogFragment {
    BottomsheetWebBinding binding;
    int type;

    public WebBottomSheet(int type) {
        this.type = type;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottomsheet_web, container, false);
        // The settings are read each time the view is created, so they must already be stored
        // before the sheet opens.
        AppSetting.Data data = new SessionManager(getActivity()).getAppSettings().getData();
        binding.tvTitle.setText(type == 1 ? R.string.sa_privacy : R.string.sa_terms);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // another app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(type == 1 ? data.getPrivacyUrl() : data.getTermsUrl());
        binding.btnClose.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }
}
