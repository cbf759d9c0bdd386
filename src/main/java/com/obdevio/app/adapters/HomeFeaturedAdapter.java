/*
 * Feeds the home screen's featured card slider. Each card shows a vertical poster, title, genre,
 * rating and release year, and opens the movie or series detail screen on tap. The class extends
 * CardSliderAdapter, which binds cards through bindVH rather than onBindViewHolder. bindVH
 * forwards to the holder's setData, which reads the card's item from the list set by updateItems.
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
import com.github.islamkhsh.CardSliderAdapter;
import com.obdevio.app.R;
import com.obdevio.app.activities.MovieDetailActivity;
import com.obdevio.app.activities.SeriesDetailActivity;
import com.obdevio.app.databinding.ItemHomeFeaturedBinding;
import com.obdevio.app.model.HomePage;

import java.util.ArrayList;
import java.util.List;

public class HomeFeaturedAdapter extends CardSliderAdapter<HomeFeaturedAdapter.ItemHolder> {

    /**
     * Featured items in slider order, replaced as a whole by updateItems.
     */
    List<HomePage.FeaturedItem> list = new ArrayList<>();

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The card layout is inflated without attaching it, and the slider adds it to its parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_featured, parent, false);
        return new ItemHolder(view);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        ItemHomeFeaturedBinding binding;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);

        }

        public void setData(int position) {


            // The position comes from bindVH, so it indexes the current list directly.
            HomePage.FeaturedItem modelFeatured = list.get(position);

            // A null vertical poster skips the load and clears the earlier one of this recycled card.
            if (modelFeatured.getVerticlePoster() != null) {
                Glide.with(itemView.getContext()).load("https://media.example/uploads/"+modelFeatured.getVerticlePoster())
                        .placeholder(itemView.getContext().getDrawable(R.drawable.img_dramaturki_placeholder))
                        .into(binding.img);
            } else {
                Glide.with(itemView.getContext()).clear(binding.img);
            }
            binding.tvName.setText(modelFeatured.getContentTitle());
            binding.tvGname.setText(modelFeatured.getGenreName());
            // String.valueOf turns the numbers into text. An int passed straight to setText would
            // be read as a string resource id.
            binding.tvRatings.setText(String.valueOf(modelFeatured.getRatings()));
            binding.tvYear.setText(String.valueOf(modelFeatured.getReleaseYear()));

            // content type 1 is a movie, 2 is a series
            binding.getRoot().setOnClickListener(v -> {
                // Type 1 opens the movie screen and type 2 the series screen. Any other type
                // leaves the tap with no effect.
                if (modelFeatured.getContentType() == 1) {
                    Intent i = new Intent(itemView.getContext(), MovieDetailActivity.class);
                    i.putExtra("Branch_contentID", modelFeatured.getContentId());
                    itemView.getContext().startActivity(i);
                } else if (modelFeatured.getContentType() == 2) {
                    Intent i = new Intent(itemView.getContext(), SeriesDetailActivity.class);
                    i.putExtra("Branch_contentID", modelFeatured.getContentId());
                    itemView.getContext().startActivity(i);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateItems(List<HomePage.FeaturedItem> newList) {
        // Stores the caller's list and redraws every card.
        list = newList;
        notifyDataSetChanged();
    }

    @Override
    public void bindVH(ItemHolder viewHolder, int position) {
        viewHolder.setData(position);

    }
}
