/*
 * Shows the caller's content sources in a bottom sheet and forwards row events from
 * ContentDetailSourceAdapter to the caller's OnSourceClick. onCreateView builds the adapter, fills
 * it, and then registers listeners, so no events reach the caller before the view exists. A row
 * tap reports the row and closes the sheet, while download and pending-download events leave it
 * open. Closing the sheet by any route runs onDismiss, which notifies the caller.
 */
package com.obdevio.app.bottomSheets;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.obdevio.app.R;
import com.obdevio.app.adapters.ContentDetailSourceAdapter;
import com.obdevio.app.databinding.ItemContentSourceBinding;
import com.obdevio.app.databinding.LoutBottomsheetContentSourceBinding;
import com.obdevio.app.model.ContentDetail;
import com.obdevio.app.utils.SessionManager;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BottomSheetContentSource extends BottomSheetDialogFragment {
    LoutBottomsheetContentSourceBinding binding;
    CompositeDisposable disposable;
    SessionManager sessionManager;
    ContentDetailSourceAdapter contentSourceAdapter;
    /**
     * The constructor always overwrites this initializer; a null argument would make the isEmpty
     * check in onCreateView throw.
     */
    List<ContentDetail.Data.SourceItem> list = new ArrayList<>();
    public OnSourceClick onSourceClick;
    /**
     * This class never reads the map; it only hands it to ContentDetailSourceAdapter.
     */
    HashMap<String, Object> dMap;

    /**
     * Keeps references to the caller's listener, list and map without copying them.
     */
    public BottomSheetContentSource(OnSourceClick onSourceClick, List<ContentDetail.Data.SourceItem> list, HashMap<String, Object> dMap) {
        this.list = list;
        this.onSourceClick = onSourceClick;
        this.dMap = dMap;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.lout_bottomsheet_content_source, container, false);
        disposable = new CompositeDisposable();
        sessionManager = new SessionManager(getActivity());


        contentSourceAdapter = new ContentDetailSourceAdapter(dMap);
        binding.rvSource.setAdapter(contentSourceAdapter);
        // The no-data text is only ever made visible here, never hidden, because this class never
        // replaces the list.
        if (list.isEmpty()) {
            binding.tvNoData.setVisibility(View.VISIBLE);
        }
        contentSourceAdapter.updateItems(list);
        // Must run after the adapter is created, since it registers on contentSourceAdapter.
        setListeners();

        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // This runs for the close button, for a row tap and for any other dismissal, so the caller
        // hears about every close.
        onSourceClick.onDismiss();

    }

    private void setListeners() {
        contentSourceAdapter.setOnItemClick(new ContentDetailSourceAdapter.OnItemClick() {
            @Override
            public void onPendingDownLoad(int position, ContentDetail.Data.SourceItem sourceItem, ItemContentSourceBinding binding) {
                // Passes the row position through unchanged and keeps the sheet open.
                onSourceClick.onPendingDownLoad(position, sourceItem, binding);
            }

            @Override
            public void onClick(ContentDetail.Data.SourceItem sourceItem, ItemContentSourceBinding binding) {
                onSourceClick.onClick(sourceItem, binding);
                // The caller is told first and the sheet closes second, so one tap gives onClick
                // followed by onDismiss.
                dismiss();
            }

            @Override
            public void onDownloadClick(ContentDetail.Data.SourceItem sourceItem, ItemContentSourceBinding binding, Boolean isSubscribed) {
                // Unlike onClick, the sheet stays open, so further download taps still reach the
                // caller.
                onSourceClick.onDownloadClick(sourceItem, binding);

            }
        });


        binding.btnClose.setOnClickListener(view -> dismiss());


    }


    /**
     * Each row callback also receives that row's ItemContentSourceBinding.
     */
    public interface OnSourceClick {
        void onClick(ContentDetail.Data.SourceItem sourceItem, ItemContentSourceBinding binding);

        void onDownloadClick(ContentDetail.Data.SourceItem sourceItem, ItemContentSourceBinding binding);

        void onDismiss();

        void onPendingDownLoad(int pos, ContentDetail.Data.SourceItem contentList, ItemContentSourceBinding binding);
    }


}
