/*
 * Binds each source row's quality, type label and icons (play, download, downloaded check), and
 * forwards taps to the OnItemClick owner. The row binding goes with each tap so the owner can
 * drive that row's pause and progress views. A download tap also passes the session's is_premium
 * flag. If a download stored as pending in SessionManager matches a row's source, binding that row
 * calls onPendingDownLoad so the owner can reattach progress to it.
 */
package com.obdevio.app.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.obdevio.app.R;
import com.obdevio.app.databinding.ItemContentSourceBinding;
import com.obdevio.app.model.ContentDetail;
import com.obdevio.app.utils.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Source rows of the sources sheet. dMap (the content info for downloads) is read by the
 * activities, not here.
 */
public class ContentDetailSourceAdapter extends RecyclerView.Adapter<ContentDetailSourceAdapter.ItemHolder> {

    List<ContentDetail.Data.SourceItem> list = new ArrayList<>();
    OnItemClick onItemClick;

    /**
     * dMap is accepted but not stored or read.
     */
    public ContentDetailSourceAdapter(HashMap<String, Object> dMap) {
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content_source, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        ItemContentSourceBinding binding;
        /**
         * Each holder builds its own SessionManager from the row's context for the premium and
         * pending-download reads.
         */
        SessionManager sessionManager;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);
            sessionManager = new SessionManager(itemView.getContext());

        }

        public void setData(int position) {
            ContentDetail.Data.SourceItem modelSource = list.get(position);
            binding.tvQuality.setText(modelSource.getSourceQuality());
            String[] types = itemView.getContext().getResources().getStringArray(R.array.sb_source_types);
            int type = modelSource.getSourceType();
            // sourceType is a 1-based index into sb_source_types, so type 2 shows types[1]. A type
            // of 0 or one past the array length shows an empty label.
            binding.tvType.setText(type >= 1 && type <= types.length ? types[type - 1] : "");

            // Only progressive and uploaded files (types 3 to 7) can be downloaded.
            boolean downloadable = type >= 3 && type <= 7;
            // The download icon appears only for a downloadable source not yet downloaded. The
            // check icon follows isDownloaded alone, whatever the type.
            binding.imgDownload.setVisibility(downloadable && !modelSource.isDownloaded ? View.VISIBLE : View.GONE);
            binding.imgCheck.setVisibility(modelSource.isDownloaded ? View.VISIBLE : View.GONE);
            // Every bind resets play, pause and progress, so a recycled row does not keep another
            // source's download state.
            binding.imgPlay.setVisibility(View.VISIBLE);
            binding.imgPause.setVisibility(View.GONE);
            binding.progress.setVisibility(View.GONE);

            // The row and its play icon both call onClick with no null check, so the listener must
            // be set before taps.
            binding.getRoot().setOnClickListener(v -> onItemClick.onClick(modelSource, binding));
            binding.imgPlay.setOnClickListener(v -> onItemClick.onClick(modelSource, binding));
            binding.imgDownload.setOnClickListener(v -> onItemClick.onDownloadClick(modelSource, binding, sessionManager.getBooleanValue("is_premium")));

            // The download saved as pending in the session gets this row back for its progress.
            if (downloadable && onItemClick != null && sessionManager.getBooleanValue("is_download_pending")
                    && modelSource.getSource() != null
                    && modelSource.getSource().equals(sessionManager.getStringValue("download_pending_model_source"))) {
                // This runs on every bind of the matching row, so the owner may get several calls
                // for one download as the row rebinds.
                onItemClick.onPendingDownLoad(position, modelSource, binding);
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateItems(List<ContentDetail.Data.SourceItem> newList) {
        list = newList;
        notifyDataSetChanged();
    }

    public interface OnItemClick {
        void onPendingDownLoad(int position, ContentDetail.Data.SourceItem item, ItemContentSourceBinding binding);

        void onClick(ContentDetail.Data.SourceItem item, ItemContentSourceBinding binding);

        void onDownloadClick(ContentDetail.Data.SourceItem item, ItemContentSourceBinding binding, Boolean isSubscribed);
    }
}
