/*
 * Shows season tabs and highlights the one at index selected. A tap stores the tab's position,
 * redraws every row so the old highlight clears, then tells the OnItemClick listener. updateItems
 * resets the selection to the first season.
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
import com.obdevio.app.databinding.ItemContentSeasonBinding;
import com.obdevio.app.model.ContentDetail.Data.SeasonItem;

import java.util.ArrayList;
import java.util.List;

public class ContentDetailSeasonCountAdapter extends RecyclerView.Adapter<ContentDetailSeasonCountAdapter.ItemHolder> {

    List<SeasonItem> list = new ArrayList<>();
    OnItemClick onItemClick;
    /**
     * Index of the highlighted tab. It is 0 by default, so the first season is highlighted before
     * any tap.
     */
    int selected = 0;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content_season, parent, false);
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

        ItemContentSeasonBinding binding;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);

        }

        @SuppressLint("NotifyDataSetChanged")
        public void setData(int position) {
            SeasonItem modelSeason = list.get(position);
            binding.tvName.setText(modelSeason.getSeasonName());
            // The selected tab gets white text on app_color; the others get gray text on card_bg.
            binding.tvName.setTextColor(itemView.getContext().getResources().getColor(position == selected ? R.color.white : R.color.gray_light_text));
            binding.tvName.setBackgroundResource(position == selected ? R.color.app_color : R.color.card_bg);

            binding.getRoot().setOnClickListener(v -> {
                selected = position;
                // Every row must redraw, not just this one, because the previously selected row
                // has to lose its colours. The listener has no null check and must be set before
                // taps.
                notifyDataSetChanged();
                onItemClick.onClick(modelSeason, position);
            });
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateItems(List<SeasonItem> newList) {
        list = newList;
        // Resets to 0 so that a new, shorter season list never keeps an index past its end.
        selected = 0;
        notifyDataSetChanged();
    }

    public interface OnItemClick {
        void onClick(SeasonItem item, int position);
    }
}
