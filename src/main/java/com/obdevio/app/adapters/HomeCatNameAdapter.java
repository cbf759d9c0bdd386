/*
 * Builds the home screen's genre sections. Each row shows a genre name, a horizontal list of that
 * genre's content and a "More" button. Every row holder owns one HomeCatObjectAdapter, which is
 * given the row's content again on each bind. "More" opens ContentByGenreActivity with the genre's
 * id, name and content.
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

import com.google.gson.Gson;
import com.obdevio.app.R;
import com.obdevio.app.activities.ContentByGenreActivity;
import com.obdevio.app.databinding.ItemHomeCatNameBinding;
import com.obdevio.app.model.HomePage;

import java.util.ArrayList;
import java.util.List;

public class HomeCatNameAdapter extends RecyclerView.Adapter<HomeCatNameAdapter.Itemholder> {

    List<HomePage.DataItem> list = new ArrayList<>();

    @NonNull
    @Override
    public Itemholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_cat_name, parent, false);
        return new Itemholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Itemholder holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Itemholder extends RecyclerView.ViewHolder {


        ItemHomeCatNameBinding binding;
        /**
         * Created once per holder and reused when the holder is recycled for another genre.
         */
        HomeCatObjectAdapter homeCatAdapter;

        public Itemholder(@NonNull View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);

            homeCatAdapter = new HomeCatObjectAdapter();

        }

        public void setData(int position) {
            HomePage.DataItem modelGenreList = list.get(position);
            binding.tvName.setText(modelGenreList.getGenreName());

            // The inner adapter is set and its items replaced on every bind, so a recycled row
            // shows only the new genre's content.
            binding.rvCatItem.setAdapter(homeCatAdapter);
            homeCatAdapter.updateItems(modelGenreList.getContent());

            binding.btnMore.setOnClickListener(v -> {
                Intent i = new Intent(itemView.getContext(), ContentByGenreActivity.class);
                i.putExtra("genreId", modelGenreList.getGenreId());
                i.putExtra("genreName", modelGenreList.getGenreName());
                // The content list is put in the extras as a JSON string made by Gson, so the
                // receiving screen must parse it back into the same list type.
                i.putExtra("contentListByGenre", new Gson().toJson(modelGenreList.getContent()));
                // If ContentByGenreActivity is already in the task, it is moved to the front
                // instead of a new copy being stacked on top.
                i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                itemView.getContext().startActivity(i);
            });
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateItems(List<HomePage.DataItem> newList) {
        // Stores the caller's list and redraws every section. An empty list shows no sections.
        list = newList;
        notifyDataSetChanged();
    }

}
