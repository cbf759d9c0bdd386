/*
 * Lists a content item's cast, each row showing a photo that Glide loads from the uploads path and
 * the cast member's name. updateItems swaps in the caller's list and redraws every row, and
 * setData reads that list by position.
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
import com.obdevio.app.databinding.ItemCastBinding;
import com.obdevio.app.model.ContentDetail;

import java.util.ArrayList;
import java.util.List;

public class ContentDetailCastAdapter extends RecyclerView.Adapter<ContentDetailCastAdapter.ItemHolder> {

    List<ContentDetail.Data.CastItem> list = new ArrayList<>();

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cast, parent, false);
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

        ItemCastBinding binding;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);

        }

        public void setData(int position) {
            ContentDetail.Data.CastItem modelCast = list.get(position);
            // The image URL is the uploads base followed by the cast image file name. The
            // placeholder drawable shows while Glide loads it.
            Glide.with(itemView.getContext()).load("https://media.example/uploads/" + modelCast.getCastImage())
                    .placeholder(itemView.getContext().getDrawable(R.drawable.img_dramaturki_placeholder))
                    .into(binding.img);
            binding.tvName.setText(modelCast.getCastName());
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateItems(List<ContentDetail.Data.CastItem> newList) {
        // Keeps the caller's list object rather than a copy, so the caller's later changes appear
        // at the next redraw.
        list = newList;
        notifyDataSetChanged();
    }
}
