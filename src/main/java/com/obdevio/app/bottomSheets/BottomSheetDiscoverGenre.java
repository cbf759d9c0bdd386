/*
 * Shows the caller's genres in a bottom sheet with a name search and reports the chosen genre
 * back. list holds the full set and searchList holds the current matches; each non-empty edit of
 * etSearch rebuilds searchList from list. onCreateView loads the list through updateList and then
 * wires the listeners. btnSearch1 and btnClose2 swap which of lout1 and lout2 is visible, and a
 * row tap relays the genre to the caller and closes the sheet.
 */
package com.obdevio.app.bottomSheets;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.obdevio.app.R;
import com.obdevio.app.adapters.DiscoverGenreListAdapter;
import com.obdevio.app.databinding.LoutBootomsheetGenreBinding;
import com.obdevio.app.model.Genre;
import com.obdevio.app.utils.SessionManager;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetDiscoverGenre extends BottomSheetDialogFragment {
    LoutBootomsheetGenreBinding binding;
    CompositeDisposable disposable;
    SessionManager sessionManager;
    DiscoverGenreListAdapter genreListAdapter;
    /**
     * This is the full, unfiltered set; every search reads from it and updateList replaces it.
     */
    List<Genre.DataItem> list;
    /**
     * Cleared and refilled on every non-empty edit, so its contents are only the latest matches.
     */
    List<Genre.DataItem> searchList = new ArrayList<>();
    public OnGenreClick onGenreClick;
    /**
     * Holds the latest text from etSearch; an empty value means the full list is shown.
     */
    String keyWord = "";

    public BottomSheetDiscoverGenre(OnGenreClick onGenreClick, List<Genre.DataItem> genreList) {
        this.list = genreList;
        this.onGenreClick = onGenreClick;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.lout_bootomsheet_genre, container, false);
        disposable = new CompositeDisposable();
        sessionManager = new SessionManager(getActivity());
        genreListAdapter = new DiscoverGenreListAdapter();
        binding.rvGenre.setAdapter(genreListAdapter);
        // Goes through updateList, so the empty-state text is both shown for an empty list and
        // hidden for a non-empty one.
        updateList(list);


        setListeners();

        return binding.getRoot();
    }

    private void setListeners() {
        // Replaces the adapter's listener with a wrapper that calls the caller's handler and then
        // closes the sheet.
        genreListAdapter.onGenreClick = new OnGenreClick() {
            @Override
            public void onClick(Genre.DataItem genre) {
                onGenreClick.onClick(genre);
                dismiss();
            }
        };
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                keyWord = s.toString();
                // An empty field restores the full list with 1; any other text filters and sends
                // the result with 2.
                if (keyWord.isEmpty()) {
                    genreListAdapter.updateItems(list, 1);
                    Log.i("TAG", "afterTextChanged: " + list.size());
                } else {
                    searchGenre();
                }
            }
        });
        binding.btnSearch1.setOnClickListener(view -> {
            binding.lout1.setVisibility(View.GONE);
            binding.lout2.setVisibility(View.VISIBLE);
        });
        // Leaving search does not clear etSearch or reload the adapter, so a filtered list stays
        // on screen.
        binding.btnClose2.setOnClickListener(view -> {
            binding.lout1.setVisibility(View.VISIBLE);
            binding.lout2.setVisibility(View.GONE);
        });

        binding.btnClose1.setOnClickListener(view -> dismiss());
    }

    /**
     * Does a case-insensitive substring match over the full list and keeps the original order; for
     * example, "ACT" matches "Action" because both sides are lowercased.
     */
    private void searchGenre() {
        searchList.clear();
        for (int k = 0; k < list.size(); k++) {
            if (list.get(k).getGenreName().toLowerCase().contains(keyWord.toLowerCase())) {
                searchList.add(list.get(k));
            }
        }
        // tvNoData is not touched here, so a search with no matches does not show the empty-state
        // text.
        genreListAdapter.updateItems(searchList, 2);

    }

    /**
     * Needs onCreateView to have run first, since it uses the binding and the adapter. It shows
     * or hides the empty-state text.
     */
    public void updateList(List<Genre.DataItem> list) {
        // The new list feeds later searches, and the adapter gets the full list with 1 even if
        // etSearch still holds a keyword.
        this.list = list;
        genreListAdapter.updateItems(list, 1);
        binding.tvNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }


    /**
     * Also implemented inside setListeners to wrap the caller's handler for the adapter.
     */
    public interface OnGenreClick {
        void onClick(Genre.DataItem genre);

    }
}
