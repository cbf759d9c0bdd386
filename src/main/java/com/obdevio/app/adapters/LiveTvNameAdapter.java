/*
 * The outer adapter lists categories, and each row's holder owns a ChannelAdapter for that row's
 * horizontal channel list. On each bind, setData gives the inner adapter the outer OnItemClick and
 * the category's channels. A tap on any channel in any row therefore reaches the single listener
 * set on the outer adapter. ChannelAdapter is static, and ChannelByCategoriesActivity also uses it
 * on its own with its own listener and list.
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
import com.obdevio.app.databinding.ItemLivetvCatItem1Binding;
import com.obdevio.app.databinding.ItemLivetvCatItem2Binding;
import com.obdevio.app.model.LiveTv;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per live TV category: its name and a horizontal list of its channels.
 */
public class LiveTvNameAdapter extends RecyclerView.Adapter<LiveTvNameAdapter.ItemHolder> {

    List<LiveTv.DataItem> list = new ArrayList<>();
    /**
     * Copied into an inner adapter only when a row binds. A listener set after rows are bound
     * reaches them at their next bind, for example after updateItems.
     */
    OnItemClick onItemClick;

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_livetv_cat_item_1, parent, false);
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
        ItemLivetvCatItem1Binding binding;
        /**
         * One inner adapter per holder, created with the holder and kept as the holder is recycled
         * for other categories; updateItems swaps its channels.
         */
        ChannelAdapter channelAdapter = new ChannelAdapter();

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            binding.rvChannels.setAdapter(channelAdapter);
        }

        public void setData(int position) {
            LiveTv.DataItem item = list.get(position);
            binding.tvName.setText(item.getCategoryName());
            // Set again on every bind so that a recycled holder picks up the current listener.
            channelAdapter.setOnItemClick(onItemClick);
            // The category's channel list is handed over by reference, not copied.
            channelAdapter.updateItems(item.getTvChannel());
        }
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateItems(List<LiveTv.DataItem> newList) {
        list = newList;
        notifyDataSetChanged();
    }

    public interface OnItemClick {
        void onClick(LiveTv.DataItem.TvChannelItem item);
    }

    /**
     * Channel tiles (logo and name); a tap goes to the OnItemClick.
     */
    public static class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ChannelHolder> {

        /**
         * Holds the list given to updateItems, which may be the caller's own growing list.
         */
        List<LiveTv.DataItem.TvChannelItem> list = new ArrayList<>();
        OnItemClick onItemClick;

        @NonNull
        @Override
        public ChannelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_livetv_cat_item_2, parent, false);
            return new ChannelHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ChannelHolder holder, int position) {
            holder.setData(position);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class ChannelHolder extends RecyclerView.ViewHolder {
            ItemLivetvCatItem2Binding binding;

            public ChannelHolder(@NonNull View itemView) {
                super(itemView);
                binding = DataBindingUtil.bind(itemView);
            }

            public void setData(int position) {
                LiveTv.DataItem.TvChannelItem item = list.get(position);
                binding.tvName.setText(item.getChannelName());
                Glide.with(itemView.getContext()).load("https://media.example/uploads/" + item.getChannelImage())
                        .placeholder(itemView.getContext().getDrawable(R.drawable.img_dramaturki_placeholder))
                        .into(binding.img);
                binding.getRoot().setOnClickListener(v -> {
                    // Taps made before any listener is set are ignored.
                    if (onItemClick != null) {
                        onItemClick.onClick(item);
                    }
                });
            }
        }

        public void setOnItemClick(OnItemClick onItemClick) {
            this.onItemClick = onItemClick;
        }

        @SuppressLint("NotifyDataSetChanged")
        public void updateItems(List<LiveTv.DataItem.TvChannelItem> newList) {
            // Keeps the caller's list object. ChannelByCategoriesActivity appends to that same
            // list and calls this again to show each new page.
            list = newList;
            notifyDataSetChanged();
        }
    }
}
