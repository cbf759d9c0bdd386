/*
 * Shows the home screen's watchlist as a horizontal row of landscape posters. The caller supplies
 * the items through updateItems. Each bind loads the horizontal poster with Glide and sets a click
 * handler that opens the movie or series detail screen from the content type, passing the content
 * id under "Branch_contentID".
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
import com.obdevio.app.databinding.ItemHomeWatchlistItemBinding;
import com.obdevio.app.model.HomePage;

import java.util.ArrayList;
import java.util.List;

public class HomeWatchlistAdapter extends RecyclerView.Adapter<HomeWatchlistAdapter.ItemHolder> {

    /**
     * Watchlist entries in display order. The list is replaced, not merged, by updateItems.
     */
    List<HomePage.WatchlistItem> list = new ArrayList<>();

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_watchlist_item, parent, false);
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

        ItemHomeWatchlistItemBinding binding;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);

        }

        public void setData(int position) {

            HomePage.WatchlistItem modelWatchlist = list.get(position);

            // A null horizontal poster skips the load and clears the earlier image of this recycled
            // view.
            if (modelWatchlist.getHorizontalPoster() != null) {
                // The URL is the uploads base URL followed by the horizontal poster name, and the
                // placeholder shows while the image loads.
                Glide.with(itemView.getContext()).load("https://media.example/uploads/" + modelWatchlist.getHorizontalPoster())
                        .placeholder(itemView.getContext().getDrawable(R.drawable.img_dramaturki_placeholder))
                        .into(binding.img);
            } else {
                Glide.with(itemView.getContext()).clear(binding.img);
            }

            // content type 1 is a movie, 2 is a series
            binding.getRoot().setOnClickListener(v -> {
                // Type 1 opens the movie screen and type 2 the series screen. Any other type makes
                // the tap do nothing.
                if (modelWatchlist.getContentType() == 1) {
                    Intent i = new Intent(itemView.getContext(), MovieDetailActivity.class);
                    i.putExtra("Branch_contentID", modelWatchlist.getContentId());
                    itemView.getContext().startActivity(i);
                } else if (modelWatchlist.getContentType() == 2) {
                    Intent i = new Intent(itemView.getContext(), SeriesDetailActivity.class);
                    i.putExtra("Branch_contentID", modelWatchlist.getContentId());
                    itemView.getContext().startActivity(i);
                }
            });

        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateItems(List<HomePage.WatchlistItem> newList) {
        // Stores the caller's list and redraws all entries. An empty list shows nothing.
        list = newList;
        notifyDataSetChanged();

    }
}
