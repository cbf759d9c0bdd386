/*
 * Lists the downloads kept by SessionManager and lets the user play or remove them. onCreate loads
 * the stored list once, hands it to the adapter and toggles the empty-state text. The adapter's
 * callbacks either open PlayerActivity with the item as JSON or show a confirm dialog whose Yes
 * button calls RemoveFromDownloads. Removal updates storage, the in-memory list and the adapter
 * together so the three stay in step.
 */
package com.obdevio.app.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.obdevio.app.R;
import com.obdevio.app.adapters.DownloadsAdapter;
import com.obdevio.app.databinding.ActivityDownloadesBinding;
import com.obdevio.app.databinding.DilogRemoveDownloadsBinding;
import com.obdevio.app.model.Downloads;
import com.obdevio.app.utils.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class DownloadsActivity extends AppCompatActivity {

    ActivityDownloadesBinding binding;

    SessionManager sessionManager;
    DownloadsAdapter downloadsAdapter;

    List<Downloads> list = new ArrayList<>();
    Dialog deleteDiloue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_downloades);

        sessionManager = new SessionManager(this);
        downloadsAdapter = new DownloadsAdapter();
        list = sessionManager.getDownloads();
        binding.rv.setAdapter(downloadsAdapter);
        downloadsAdapter.updateItems(list);

        if (list.isEmpty()) {
            binding.tvNoDownloads.setVisibility(View.VISIBLE);
        } else {
            binding.tvNoDownloads.setVisibility(View.GONE);
        }

        downloadsAdapter.setOnItemClick(new DownloadsAdapter.OnItemClick() {
            @Override
            public void onRemoveClick(Downloads downloads) {
                View dView = LayoutInflater.from(DownloadsActivity.this).inflate(R.layout.dilog_remove_downloads, null);
                DilogRemoveDownloadsBinding dBinding = DataBindingUtil.bind(dView);
                // A new dialog is built on every remove click and kept in the field, so the Yes
                // and No listeners dismiss the one just shown.
                deleteDiloue = new Dialog(DownloadsActivity.this);
                deleteDiloue.setContentView(dView);

                WindowManager.LayoutParams w = new WindowManager.LayoutParams();
                w.copyFrom(deleteDiloue.getWindow().getAttributes());
                w.height = WindowManager.LayoutParams.WRAP_CONTENT;
                w.width = WindowManager.LayoutParams.WRAP_CONTENT;

                // A transparent window background lets only the inflated layout's own drawing
                // show, with the window sized to wrap its content.
                deleteDiloue.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                deleteDiloue.getWindow().setAttributes(w);
                deleteDiloue.getWindow().getAttributes().windowAnimations = R.style.animationdialog;

                deleteDiloue.show();

                dBinding.btnYes.setOnClickListener(v -> {
                    RemoveFromDownloads(downloads);
                    deleteDiloue.dismiss();
                });

                dBinding.btnNo.setOnClickListener(v -> {
                    deleteDiloue.dismiss();
                });
            }

            @Override
            public void onClick(Downloads downloads) {
                Intent intent = new Intent(DownloadsActivity.this, PlayerActivity.class);
                // The chosen item travels to the player as a JSON string under the key downloads.
                intent.putExtra("downloads", new Gson().toJson(downloads));
                startActivity(intent);
            }
        });

        binding.btnBack.setOnClickListener(v -> {
            onBackPressed();
        });
    }

    private void RemoveFromDownloads(Downloads downloads) {
        // The index is read before removal because afterwards indexOf can no longer find the item;
        // the lookup depends on how Downloads defines equality.
        int pos = list.indexOf(downloads);
        sessionManager.removeFromDownloads(downloads);
        list.remove(downloads);
        downloadsAdapter.notifyItemRemoved(pos);
        // Rebinds the rows from pos onward, whose positions shifted down by one after the removal.
        downloadsAdapter.notifyItemRangeChanged(pos, list.size());
        // When the last item is gone the adapter is refreshed with the empty list and the
        // no-downloads text is shown, matching the check in onCreate.
        if (list.isEmpty()) {
            downloadsAdapter.updateItems(list);
            binding.tvNoDownloads.setVisibility(View.VISIBLE);
        }
    }
}
