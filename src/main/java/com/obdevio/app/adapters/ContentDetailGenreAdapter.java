/*
 * Shows each genre string as a chip, setting the text directly in onBindViewHolder with no
 * per-holder method. updateItems adopts the caller's list and redraws all chips.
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
import com.obdevio.app.databinding.ItemGenereChipsBinding;

import java.util.ArrayList;
import java.util.List;

public class ContentDetailGenreAdapter extends RecyclerView.Adapter<ContentDetailGenreAdapter.ItemHolder> {

    List<String> list = new ArrayList<>();

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_genere_chips, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        // The list holds plain strings, so each one goes straight into the chip text.
        holder.binding.tvName.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        ItemGenereChipsBinding binding;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);

        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateItems(List<String> newList) {
        list = newList;
        notifyDataSetChanged();
    }
}
