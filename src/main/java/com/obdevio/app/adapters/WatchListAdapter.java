/*
 * Shows watchlist entries as rows with a poster image and a title. Tapping a row opens the movie
 * or series detail screen for that entry. The remove button hands the entry to the listener set
 * through setOnItemClick. Rows read straight from the list passed to updateItems, so the caller's
 * later edits to that list appear after the caller notifies the adapter.
 */
package com.obdevio.app.adapters;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obdevio.app.R;
import com.obdevio.app.activities.MovieDetailActivity;
import com.obdevio.app.activities.SeriesDetailActivity;
import com.obdevio.app.databinding.ItemWatchlistBinding;
import com.obdevio.app.model.Watchlist;

import java.util.ArrayList;
import java.util.List;

/**
 * Watchlist page rows. Keeps the caller's list, so WatchListFragment removes rows from it and only
 * notifies.
 */
public class WatchListAdapter extends RecyclerView.Adapter<WatchListAdapter.ItemHolder> {

    /**
     * Holds the same object the caller passed in, not a copy, so its current size drives
     * getItemCount.
     */
    List<Watchlist.DataItem> list = new ArrayList<>();
    OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_watchlist, parent, false);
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

        ItemWatchlistBinding binding;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);

        }

        public void setData(int position) {
            Watchlist.DataItem modelWatchlist = list.get(position);
            // The item's horizontal poster path is appended to a fixed base address, and the
            // placeholder drawable shows while the image loads.
            Glide.with(itemView.getContext()).load("https://media.example/uploads/" + modelWatchlist.getHorizontalPoster())
                    .placeholder(itemView.getContext().getDrawable(R.drawable.img_dramaturki_placeholder))
                    .into(binding.img);
            binding.tvName.setText(modelWatchlist.getContentTitle());

            // content type 1 is a movie, 2 is a series
            binding.getRoot().setOnClickListener(v -> {
                // Any content type other than 1 or 2 leaves the intent null, so tapping that row
                // does nothing.
                Intent i = null;
                if (modelWatchlist.getContentType() == 1) {
                    i = new Intent(itemView.getContext(), MovieDetailActivity.class);
                } else if (modelWatchlist.getContentType() == 2) {
                    i = new Intent(itemView.getContext(), SeriesDetailActivity.class);
                }
                if (i != null) {
                    // Both detail screens receive the content id under the same extra key.
                    i.putExtra("Branch_contentID", modelWatchlist.getContentId());
                    itemView.getContext().startActivity(i);
                }
            });

            // The item is captured when the row is bound, so the listener gets the entry itself
            // rather than a position that can shift after other rows are removed.
            binding.btnRemove.setOnClickListener(v -> onItemClick.onRemoveClick(modelWatchlist));
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateItems(List<Watchlist.DataItem> newList) {
        list = newList;
        notifyDataSetChanged();
    }

    public interface OnItemClick {
        void onRemoveClick(Watchlist.DataItem item);
    }
}
