/*
 * Lists downloaded titles with poster, name, genre, quality and, for a series, season and episode
 * labels. The caller supplies the rows through updateItems and registers an OnItemClick. The
 * holder sends a tap on the row to onClick and a tap on the remove button to onRemoveClick, both
 * with that row's Downloads entry. The adapter holds no other state than the list and the
 * callback.
 */
package com.obdevio.app.adapters;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obdevio.app.R;
import com.obdevio.app.databinding.ItemDownloadsBinding;
import com.obdevio.app.model.Downloads;

import java.util.ArrayList;
import java.util.List;

public class DownloadsAdapter extends RecyclerView.Adapter<DownloadsAdapter.ItemHolder> {

    /**
     * Replaced as a whole by updateItems, which stores the caller's list itself rather than
     * copying it.
     */
    List<Downloads> list = new ArrayList<>();
    /**
     * Must be set through setOnItemClick before rows can be tapped, because both click handlers
     * call it without a null check.
     */
    OnItemClick onItemClick;

    public OnItemClick getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }


    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_downloads, parent, false);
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

        ItemDownloadsBinding binding;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);

        }

        public void setData(int position) {
            Downloads modelDownloadList = list.get(position);
            // Logs the stored path of each row as it is bound.
            Log.i("TAG", "setData: " + modelDownloadList.getPath());
            // The poster URL is the uploads base URL followed by the stored image name, and the
            // placeholder drawable shows until the image loads.
            Glide.with(itemView.getContext()).load("https://media.example/uploads/" + modelDownloadList.getImage()).placeholder(itemView.getContext().getDrawable(R.drawable.img_dramaturki_placeholder)).into(binding.img);
            binding.tvName.setText(modelDownloadList.getTitle());
            binding.tvGenre.setText(modelDownloadList.getGenre());
            binding.tvQuality.setText(modelDownloadList.getQuality());

            // Type 1 is a movie and type 2 is a series. Season and episode labels are written only
            // for series and emptied for movies, and any other type leaves the labels untouched.
            if (modelDownloadList.getType()==1){
                binding.type.setText(R.string.movie);
                binding.tvSeason.setText("");
                binding.tvEpisodes.setText("");
            }else if (modelDownloadList.getType()==2){
                binding.type.setText(R.string.series);
                // Season and episode counts go through getFormattedText. Season 3 with 12 episodes
                // shows as "S 03" and "E12".
                binding.tvSeason.setText("S "+getFormattedText(modelDownloadList.getSeasonCount()));
                binding.tvEpisodes.setText("E"+getFormattedText(modelDownloadList.getEpisodeCount()));
            }

            // Each bind attaches fresh listeners, so a recycled holder reports the entry it shows
            // now, not the one it showed earlier.
            binding.getRoot().setOnClickListener(v -> {
                onItemClick.onClick(modelDownloadList);
            });

            binding.btnRemove.setOnClickListener(v -> {
                onItemClick.onRemoveClick(modelDownloadList);
            });
        }

        // pads single-digit numbers with a leading zero
        private String getFormattedText(int number) {
            // For example, 7 gives "07", while 10 and above are returned unchanged, such as "10".
            if (number < 10) {
                return "0" + number;
            } else {
                return String.valueOf(number);
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateItems(List<Downloads> newList) {
        // The new list is redrawn in full, and an empty list shows no rows.
        list = newList;
        notifyDataSetChanged();
    }

    /**
     * Implemented by the hosting screen. onClick is called for a tap on the row, and onRemoveClick
     * for a tap on its remove button.
     */
    public interface OnItemClick {
        void onClick(Downloads downloadList);
        void onRemoveClick(Downloads downloadList);
    }
}
