/*
 * Shows the genres as selectable chips and keeps the chosen genre id in SessionManager under the
 * key "genreId". The caller fills the rows through updateItems and assigns onGenreClick. Each bind
 * compares the row's genre id with the saved id to choose highlighted or plain colors. A tap saves
 * the row's id first and then passes the genre to the callback, so the callback can already read
 * the new selection from the session.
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
import com.obdevio.app.bottomSheets.BottomSheetDiscoverGenre;
import com.obdevio.app.databinding.ItemGenreBinding;
import com.obdevio.app.model.Genre;
import com.obdevio.app.utils.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class DiscoverGenreListAdapter extends RecyclerView.Adapter<DiscoverGenreListAdapter.ItemHolder> {

    /**
     * Rows in display order. After updateItems with from == 1, the first row is the built "All"
     * entry, whose id is 0.
     */
    List<Genre.DataItem> list = new ArrayList<>();
    /**
     * Must be assigned before any row is tapped, because the click handler calls it without a null
     * check.
     */
    public BottomSheetDiscoverGenre.OnGenreClick onGenreClick;

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_genre, parent, false);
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

        ItemGenreBinding binding;
        SessionManager sessionManager;


        public ItemHolder(@NonNull View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);
            // Each holder has its own SessionManager, and the saved selection is read again on
            // every bind.
            sessionManager = new SessionManager(itemView.getContext());

        }

        public void setData(int position) {
            Genre.DataItem modelGenre = list.get(position);
            binding.tvName.setText(modelGenre.getGenreName());

            // Each pass reads the same saved id and applies the same colors, so only the
            // comparison with this row's id matters. With saved id 5, the row with id 5 gets
            // app-colored text on a white tint, and every other row gets white text on the darker
            // tint.
            for (int i = 0; i < list.size(); i++) {
                int currentSelection = sessionManager.getIntValue("genreId");
                if (currentSelection == modelGenre.getGenreId()) {
                    binding.tvName.setTextColor(itemView.getContext().getResources().getColor(R.color.app_color));
                    binding.lout.setBackgroundTintList(itemView.getContext().getResources().getColorStateList(R.color.white));
                } else {
                    binding.tvName.setTextColor(itemView.getContext().getResources().getColor(R.color.white));
                    binding.lout.setBackgroundTintList(itemView.getContext().getResources().getColorStateList(R.color.black_light));
                }
            }

            // Nothing here binds the rows again after a tap, so the highlight moves only when the
            // rows are next bound.
            binding.getRoot().setOnClickListener(v -> {

                sessionManager.saveIntValue("genreId", modelGenre.getGenreId());
                onGenreClick.onClick(modelGenre);

            });

        }
    }

    // from == 1 prepends an "All" entry, from == 2 replaces the list as given
    @SuppressLint("NotifyDataSetChanged")
    public void updateItems(List<Genre.DataItem> newList, int from) {
        // Any from value other than 1 or 2 leaves the rows as they are and still redraws them.
        if (from == 1) {
            Genre.DataItem allGenre = new Genre.DataItem();
            allGenre.setGenreId(0);
            allGenre.setGenreName("All");

            list.clear();
            list.add(allGenre);

            list.addAll(newList);
        } else if (from == 2) {
            list = newList;
        }

        notifyDataSetChanged();
    }
}
