/*
 * Shows the live TV categories as chips, each with a name and an icon. A tap opens
 * ChannelByCategoriesActivity with the category's id, name and channel list. The caller fills the
 * chips through updateItems, and each bind reads its category straight from that list.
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
import com.google.gson.Gson;
import com.obdevio.app.R;
import com.obdevio.app.activities.ChannelByCategoriesActivity;
import com.obdevio.app.databinding.ItemLivetvChipsBinding;
import com.obdevio.app.model.LiveTv;

import java.util.ArrayList;
import java.util.List;

public class LiveTvChipsAdapter extends RecyclerView.Adapter<LiveTvChipsAdapter.ItemHolder> {

    /**
     * Categories in display order. Each one carries its own channel list, which is passed on when
     * its chip is tapped.
     */
    List<LiveTv.DataItem> list = new ArrayList<>();

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_livetv_chips, parent, false);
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

        ItemLivetvChipsBinding binding;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);


        }

        public void setData(int position) {
            LiveTv.DataItem modelLiveTvChip = list.get(position);


            binding.tvName.setText(modelLiveTvChip.getCategoryName());

            // The icon URL is the uploads base URL plus the category image name, and Glide is
            // given no placeholder here.
            Glide.with(itemView.getContext()).load("https://media.example/uploads/"+modelLiveTvChip.getCategoryImage()).into(binding.img);

            binding.getRoot().setOnClickListener(v -> {

                Intent i = new Intent(itemView.getContext(), ChannelByCategoriesActivity.class);
                i.putExtra("catId", modelLiveTvChip.getCategoryId());
                i.putExtra("catName", modelLiveTvChip.getCategoryName());
                // The channels travel as a Gson JSON string, so the receiving screen must parse
                // them back into the same list type.
                i.putExtra("channelListByCat", new Gson().toJson(modelLiveTvChip.getTvChannel()));
                // An existing ChannelByCategoriesActivity in the task is brought to the front
                // instead of a new one being started on top.
                i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                itemView.getContext().startActivity(i);
            });

        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateItems(List<LiveTv.DataItem> newList) {
        // Stores the caller's list and redraws every chip.
        list = newList;
        notifyDataSetChanged();
    }
}
