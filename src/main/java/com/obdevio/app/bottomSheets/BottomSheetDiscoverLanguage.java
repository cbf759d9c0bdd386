/*
 * Shows the caller's languages in a bottom sheet with a name search and reports the chosen
 * language back. list keeps the full set and searchList the matches for the current text; each
 * non-empty edit of etSearch rebuilds searchList from list. onCreateView fills the adapter
 * directly and then wires listeners, while updateList later replaces the set and resets the
 * empty-state text. A row tap relays the language to the caller and closes the sheet.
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
import com.obdevio.app.adapters.DiscoverLanguageListAdapter;
import com.obdevio.app.databinding.LoutBottomsheetLanguageBinding;
import com.obdevio.app.model.Language;
import com.obdevio.app.utils.SessionManager;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetDiscoverLanguage extends BottomSheetDialogFragment {
    LoutBottomsheetLanguageBinding binding;
    CompositeDisposable disposable;
    SessionManager sessionManager;
    /**
     * The constructor always overwrites this initializer.
     */
    List<Language.DataItem> list = new ArrayList<>();
    List<Language.DataItem> searchList = new ArrayList<>();
    public OnLanguageClick onLanguageClick;
    /**
     * Holds the latest search text; an empty value means the full list is shown.
     */
    String keyWord = "";
    DiscoverLanguageListAdapter languageListAdapter;

    public BottomSheetDiscoverLanguage(OnLanguageClick onLanguageClick, List<Language.DataItem> languageList) {
        this.list = languageList;
        this.onLanguageClick = onLanguageClick;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.lout_bottomsheet_language, container, false);
        disposable = new CompositeDisposable();
        sessionManager = new SessionManager(getActivity());

        languageListAdapter = new DiscoverLanguageListAdapter();
        binding.rvLanguage.setAdapter(languageListAdapter);
        // Loads the list directly rather than through updateList, so here tvNoData is only ever
        // shown for an empty list; updateList is the path that can hide it.
        languageListAdapter.updateItems(list, 1);
        if (list.isEmpty()) {
            binding.tvNoData.setVisibility(View.VISIBLE);
        }


        setListeners();

        return binding.getRoot();
    }

    private void setListeners() {
        // The adapter has its own OnLanguageClick type, separate from this class's interface of
        // the same name; the wrapper relays to the caller and then closes the sheet.
        languageListAdapter.onLanguageClick = new DiscoverLanguageListAdapter.OnLanguageClick() {
            @Override
            public void onClick(Language.DataItem dataItem) {
                onLanguageClick.onClick(dataItem);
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
                    languageListAdapter.updateItems(list,1);
                    Log.i("TAG", "afterTextChanged: "+list.size());
                } else {
                    searchLanguage();
                }
            }
        });
        binding.btnSearch1.setOnClickListener(view -> {
            binding.lout1.setVisibility(View.GONE);
            binding.lout2.setVisibility(View.VISIBLE);
        });
        // Leaving search does not clear etSearch or reload the adapter, so a filtered list stays
        // shown.
        binding.btnClose2.setOnClickListener(view -> {
            binding.lout1.setVisibility(View.VISIBLE);
            binding.lout2.setVisibility(View.GONE);
        });

        binding.btnClose1.setOnClickListener(view -> dismiss());
    }


    /**
     * Does a case-insensitive substring match in the original order; for example, "ENG" matches
     * "English".
     */
    private void searchLanguage() {
        searchList.clear();
        for (int k = 0; k < list.size(); k++) {
            if (list.get(k).getLanguageName().toLowerCase().contains(keyWord.toLowerCase())) {
                searchList.add(list.get(k));
            }
        }
        // An empty result is still sent, and tvNoData is not updated by a search.
        languageListAdapter.updateItems(searchList, 2);

    }

    public void updateList(List<Language.DataItem> list) {
        // Uses binding and languageListAdapter, so calling this before onCreateView throws a
        // NullPointerException; the new list also feeds later searches.
        this.list = list;
        languageListAdapter.updateItems(list,1);
        if (list.isEmpty()) {
            binding.tvNoData.setVisibility(View.VISIBLE);
        }else {
            binding.tvNoData.setVisibility(View.GONE);
        }
    }

    /**
     * Only the caller implements this; the adapter uses its own interface.
     */
    public interface OnLanguageClick {
        void onClick(Language.DataItem dataItem);

    }


}
