/*
 * Shows the languages as selectable rows and keeps the chosen language id in SessionManager under
 * the key "languageId". The caller fills the rows through updateItems and assigns onLanguageClick,
 * using the callback interface declared here. On each bind, the row whose id equals the saved id
 * gets dark text, a white tint and a visible check mark, and the other rows get the plain look. A
 * tap saves the row's id first and then hands the language to the callback.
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
import com.obdevio.app.databinding.ItemLanguageBinding;
import com.obdevio.app.model.Language;
import com.obdevio.app.utils.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class DiscoverLanguageListAdapter extends RecyclerView.Adapter<DiscoverLanguageListAdapter.ItemHolder> {

    /**
     * Rows in display order. With from == 1 the first row is the built "All" entry, whose id is 0.
     */
    List<Language.DataItem> list = new ArrayList<>();
    /**
     * Must be set before any row is tapped, because the click handler calls it without a null
     * check.
     */
    public OnLanguageClick onLanguageClick;

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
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

        ItemLanguageBinding binding;
        SessionManager sessionManager;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);
            sessionManager = new SessionManager(itemView.getContext());


        }

        public void setData(int position) {
            Language.DataItem modelLanguage = list.get(position);
            binding.tvName.setText(modelLanguage.getLanguageName());

            // Each pass repeats the same comparison, so the outcome depends only on whether this
            // row's id equals the saved one. For saved id 3, the row with id 3 shows the check
            // mark, and the others hide it with GONE so it takes no space.
            for (int i = 0; i < list.size(); i++) {
                int currentSelection = sessionManager.getIntValue("languageId");
                if (currentSelection == modelLanguage.getLanguageId()) {
                    binding.tvName.setTextColor(itemView.getContext().getResources().getColor(R.color.black));
                    binding.lout.setBackgroundTintList(itemView.getContext().getResources().getColorStateList(R.color.white));
                    binding.imgCheck.setVisibility(View.VISIBLE);
                } else {
                    binding.tvName.setTextColor(itemView.getContext().getResources().getColor(R.color.white));
                    binding.lout.setBackgroundTintList(itemView.getContext().getResources().getColorStateList(R.color.black_light));
                    binding.imgCheck.setVisibility(View.GONE);
                }
            }

            // The id is saved before the callback runs, so the callback sees the new selection.
            // The adapter does not bind again by itself.
            binding.getRoot().setOnClickListener(v -> {

                sessionManager.saveIntValue("languageId", modelLanguage.getLanguageId());
                onLanguageClick.onClick(modelLanguage);

            });

        }
    }

    /**
     * Implemented by the screen that hosts the list, and called with the tapped language after its
     * id is saved.
     */
    public interface OnLanguageClick {

        void onClick(Language.DataItem item);
    }

    // from == 1 prepends an "All" entry, from == 2 replaces the list as given
    @SuppressLint("NotifyDataSetChanged")
    public void updateItems(List<Language.DataItem> newList, int from) {
        // Any from value other than 1 or 2 changes no rows but still redraws them.
        if (from == 1) {
            Language.DataItem allLanguage = new Language.DataItem();
            allLanguage.setLanguageId(0);
            allLanguage.setLanguageName("All");

            list.clear();
            list.add(allLanguage);

            list.addAll(newList);
        } else if (from == 2) {
            list = newList;
        }

        notifyDataSetChanged();
    }
}
