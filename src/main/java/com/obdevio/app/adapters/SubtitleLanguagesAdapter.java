/*
 * Lists subtitle choices with an extra "no subtitle" row in front of the language names. The row
 * whose index matches the stored "subtitle_position" value is highlighted. A tap saves the tapped
 * row index and passes it to the listener. Row indices therefore run one ahead of list indices,
 * and callers must read them that way.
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
import com.obdevio.app.databinding.ItemSubtitleLanguageBinding;
import com.obdevio.app.utils.SessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Row 0 is "no subtitle", row k shows language k-1. The chosen row is kept in SessionManager under
 * "subtitle_position".
 */
public class SubtitleLanguagesAdapter extends RecyclerView.Adapter<SubtitleLanguagesAdapter.ItemHolder> {

    /**
     * Language names. updateItems replaces this with the list it is given and takes no copy.
     */
    List<String> list = new ArrayList<>();
    public OnLanguageClick onLanguageClick;

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subtitle_language, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        // One extra row for the "no subtitle" entry, so an empty or newly created adapter still
        // shows that single row.
        return list.size() + 1;
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        ItemSubtitleLanguageBinding binding;
        SessionManager sessionManager;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);
            // Each holder builds its own SessionManager on the item's context, and reads the
            // stored choice from it on every bind.
            sessionManager = new SessionManager(itemView.getContext());

        }

        public void setData(int position) {
            if (position == 0) {
                binding.tvName.setText(R.string.sb_no_subtitle);
            } else {
                // Shift by one because row 0 is not in the list; for example, row 3 shows
                // list.get(2).
                binding.tvName.setText(list.get(position - 1));
            }
            // Only the row equal to the saved row index gets the app colour; every other row is
            // white.
            boolean selected = sessionManager.getIntValue("subtitle_position") == position;
            binding.tvName.setTextColor(itemView.getContext().getResources().getColor(selected ? R.color.app_color : R.color.white));

            binding.getRoot().setOnClickListener(v -> {
                // The row index is stored, not a language name, so the listener gets 0 for no
                // subtitle and k for language k-1.
                sessionManager.saveIntValue("subtitle_position", position);
                onLanguageClick.onClick(position);
            });
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateItems(List<String> newList) {
        list = newList;
        notifyDataSetChanged();
    }

    public interface OnLanguageClick {
        void onClick(int position);
    }
}
