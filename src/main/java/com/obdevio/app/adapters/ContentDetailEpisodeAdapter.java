/*
 * Shows episode rows with a thumbnail, title and duration. A tapped row reports its episode and
 * position to the OnEpisodeClick set by the owner. updateItems replaces the whole list with the
 * caller's one and redraws all rows.
 */
package com.obdevio.app.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obdevio.app.R;
import com.obdevio.app.databinding.ItemContentEpisodeBinding;
import com.obdevio.app.model.ContentDetail.Data.SeasonItem.EpisodesItem;

import java.util.ArrayList;
import java.util.List;

public class ContentDetailEpisodeAdapter extends RecyclerView.Adapter<ContentDetailEpisodeAdapter.ItemHolder> {

    List<EpisodesItem> list = new ArrayList<>();
    /**
     * Must be set before any row is tapped, because the row click calls it without a null check.
     */
    OnEpisodeClick onEpisodeClick;

    public void setOnEpisodeClick(OnEpisodeClick onEpisodeClick) {
        this.onEpisodeClick = onEpisodeClick;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content_episode, parent, false);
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

        ItemContentEpisodeBinding binding;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);

        }

        public void setData(int position) {
            EpisodesItem modelEpisode = list.get(position);
            // The thumbnail URL is the uploads base plus the episode image name, with the
            // placeholder shown while loading.
            Glide.with(itemView.getContext()).load("https://media.example/uploads/" + modelEpisode.getEpisodeImage())
                    .placeholder(itemView.getContext().getDrawable(R.drawable.img_dramaturki_placeholder))
                    .into(binding.img);
            binding.tvName.setText(modelEpisode.getEpisodeTitle());
            binding.tvDuration.setText(modelEpisode.getDuration());

            // The position is captured at bind time. updateItems redraws every row, so it matches
            // the list index of the current list.
            binding.getRoot().setOnClickListener(v -> onEpisodeClick.onClick(modelEpisode, position));
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateItems(List<EpisodesItem> newList) {
        list = newList;
        notifyDataSetChanged();
    }

    /**
     * Receives the tapped episode and its index in the adapter's list.
     */
    public interface OnEpisodeClick {
        void onClick(EpisodesItem item, int position);
    }
}
