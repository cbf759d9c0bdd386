/*
 * Shows one genre's content as poster tiles and opens the matching detail screen on tap.
 * HomeCatNameAdapter creates one of these per genre row and fills it through updateItems. Each
 * bind loads the vertical poster with Glide and sets a click handler that picks the movie or
 * series detail activity from the content type, passing the content id under "Branch_contentID".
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
import com.obdevio.app.databinding.ItemHomeCatItemBinding;
import com.obdevio.app.model.HomePage;

import java.util.ArrayList;
import java.util.List;

public class HomeCatObjectAdapter extends RecyclerView.Adapter<HomeCatObjectAdapter.ItemHolder> {
    /**
     * Holds the list given to updateItems as it is, which here is a genre row's own content list.
     */
    List<HomePage.DataItem.ContentItem> list = new ArrayList<>();

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_cat_item, parent, false);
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
        ItemHomeCatItemBinding binding;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);

        }

        public void setData(int position) {
            HomePage.DataItem.ContentItem modelCatItemList = list.get(position);

            // When the poster name is null, no load is started and the earlier load of this recycled
            // view is cleared, so its placeholder shows.
            if (modelCatItemList.getVerticlePoster() != null) {
                // The URL is the uploads base URL followed by the poster name, and the placeholder
                // shows while the image loads.
                Glide.with(itemView.getContext()).load("https://media.example/uploads/"+modelCatItemList.getVerticlePoster())
                        .placeholder(itemView.getContext().getDrawable(R.drawable.img_dramaturki_placeholder))
                        .into(binding.img);
            } else {
                Glide.with(itemView.getContext()).clear(binding.img);
            }

            // content type 1 is a movie, 2 is a series
            binding.getRoot().setOnClickListener(v -> {
                // A content type other than 1 or 2 matches neither branch, so the tap does
                // nothing.
                if (modelCatItemList.getContentType() == 1) {
                    Intent i = new Intent(itemView.getContext(), MovieDetailActivity.class);
                    i.putExtra("Branch_contentID", modelCatItemList.getContentId());
                    itemView.getContext().startActivity(i);
                } else if (modelCatItemList.getContentType() == 2) {
                    Intent i = new Intent(itemView.getContext(), SeriesDetailActivity.class);
                    // Both detail screens receive the id under the same extra key,
                    // "Branch_contentID".
                    i.putExtra("Branch_contentID", modelCatItemList.getContentId());
                    itemView.getContext().startActivity(i);
                }
            });
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateItems(List<HomePage.DataItem.ContentItem> newList) {
        // Replaces the tiles and redraws them. An empty list leaves the row with no tiles.
        list = newList;
        notifyDataSetChanged();
    }
}
