/*
 * Binds each content item's title and vertical poster. The tap handler picks the detail activity
 * from the content type and passes the content id as Branch_contentID. The list is the caller's
 * own object, replaced by updateItems and redrawn whole.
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
import com.obdevio.app.databinding.ItemDiscoverBinding;
import com.obdevio.app.model.AllContent;

import java.util.ArrayList;
import java.util.List;

/**
 * Poster grid of content items. Tapping one opens the movie or series detail screen.
 */
public class DiscoverAdapter extends RecyclerView.Adapter<DiscoverAdapter.ItemHolder> {
    List<AllContent.DataItem> list = new ArrayList<>();

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discover, parent, false);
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
        ItemDiscoverBinding binding;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void setData(int position) {
            AllContent.DataItem item = list.get(position);
            binding.tvName.setText(item.getContentTitle());
            // The poster URL is the uploads base plus the vertical poster name, with the
            // placeholder shown while loading.
            Glide.with(itemView.getContext()).load("https://media.example/uploads/" + item.getVerticlePoster())
                    .placeholder(itemView.getContext().getDrawable(R.drawable.img_dramaturki_placeholder))
                    .into(binding.img);

            // content type 1 is a movie, 2 is a series
            binding.getRoot().setOnClickListener(v -> {
                // For any content type other than 1 or 2 the intent stays null, and the tap does
                // nothing.
                Intent i = null;
                if (item.getContentType() == 1) {
                    i = new Intent(itemView.getContext(), MovieDetailActivity.class);
                } else if (item.getContentType() == 2) {
                    i = new Intent(itemView.getContext(), SeriesDetailActivity.class);
                }
                if (i != null) {
                    // Both detail activities receive the content id under the same extra key.
                    i.putExtra("Branch_contentID", item.getContentId());
                    itemView.getContext().startActivity(i);
                }
            });
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateItems(List<AllContent.DataItem> newList) {
        // Keeps the caller's list, which the caller appends each new page to.
        list = newList;
        // Because all rows redraw, passing the same list again after appending a page shows the
        // new items.
        notifyDataSetChanged();
    }
}
