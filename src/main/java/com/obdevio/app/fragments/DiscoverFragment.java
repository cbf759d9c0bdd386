/*
 * Shows a grid of content and adds one page each time scrolling stops at the end. onCreateView
 * creates two disposable containers, connects the filter buttons and scroll listener, starts the
 * genre and language requests and calls reload, which empties the list and fetches the first page.
 * The list size, isLoading and dataOver decide together whether reaching the end asks for another
 * page. Filter requests go into their own container, so the clear in reload cancels only content
 * requests.
 */
package com.obdevio.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdevio.app.R;
import com.obdevio.app.adapters.DiscoverAdapter;
import com.obdevio.app.bottomSheets.BottomSheetDiscoverGenre;
import com.obdevio.app.bottomSheets.BottomSheetDiscoverLanguage;
import com.obdevio.app.databinding.FragmentDiscoverBinding;
import com.obdevio.app.model.AllContent;
import com.obdevio.app.model.Genre;
import com.obdevio.app.model.Language;
import com.obdevio.app.retrofit.RetrofitClient;
import com.obdevio.app.utils.SessionManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Content grid from Content/searchContent, filtered by the genre and language chosen in the two
 * sheets (stored in the session as "genreId"/"languageId", absent = 0 = all), paged by 10.
 */
public class DiscoverFragment extends Fragment {

    FragmentDiscoverBinding binding;
    DiscoverAdapter discoverAdapter;
    SessionManager sessionManager;
    /**
     * Kept as two containers so reload can cancel content requests while leaving filter requests
     * running; onDestroyView clears both.
     */
    CompositeDisposable disposable, filterDisposable;
    BottomSheetDiscoverGenre genreSheet;
    BottomSheetDiscoverLanguage languageSheet;
    /**
     * Everything loaded so far; its size is sent as the start offset of the next page.
     */
    List<AllContent.DataItem> list = new ArrayList<>();
    List<Genre.DataItem> genreList = new ArrayList<>();
    List<Language.DataItem> languageList = new ArrayList<>();
    /**
     * isLoading stops a second page request while one is already running, and dataOver stops
     * further requests after an empty page until reload resets it.
     */
    boolean isLoading = false, dataOver = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_discover, container, false);
        disposable = new CompositeDisposable();
        filterDisposable = new CompositeDisposable();
        sessionManager = new SessionManager(getActivity());
        discoverAdapter = new DiscoverAdapter();
        binding.rv.setAdapter(discoverAdapter);
        // The adapter and listeners are set before reload, because reload updates the adapter
        // straight away.
        setListeners();
        getFilters();
        reload();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Disposing before super.onDestroyView stops request results from reaching the views;
        // doFinally still runs on disposal and hides the loaders.
        disposable.clear();
        filterDisposable.clear();
        super.onDestroyView();
    }

    private void setListeners() {
        binding.btnGenre.setOnClickListener(v -> {
            // The callback ignores the chosen genre and just reloads, and getContent reads the
            // current choice from the session. genreList may still be empty here if its request
            // has not returned yet.
            genreSheet = new BottomSheetDiscoverGenre(genre -> reload(), genreList);
            genreSheet.show(getChildFragmentManager(), genreSheet.getClass().getSimpleName());
        });
        binding.btnLanguage.setOnClickListener(v -> {
            languageSheet = new BottomSheetDiscoverLanguage(language -> reload(), languageList);
            languageSheet.show(getChildFragmentManager(), languageSheet.getClass().getSimpleName());
        });
        // A page is requested only when scrolling comes to rest, nothing is loading, and the last
        // adapter position is visible; for example, with 20 items and position 19 visible,
        // getContent asks for start 20.
        binding.rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !isLoading
                        && discoverAdapter.getItemCount() - 1 == gridLayoutManager.findLastVisibleItemPosition()) {
                    getContent();
                }
            }
        });
    }

    private void getFilters() {
        // Asks for up to 100 genres from offset 0. On an error or a status other than 200, the
        // lists keep what they had and no message is shown.
        filterDisposable.add(RetrofitClient.getService().getGenre("YOUR_API_KEY", 0, 100)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((genre, throwable) -> {
                    if (genre != null && genre.getStatus() == 200) {
                        genreList.clear();
                        genreList.addAll(genre.getData());
                        // A sheet whose view exists is refreshed in place; a sheet that has not
                        // been created yet gets the filled list when its button builds it.
                        if (genreSheet != null && genreSheet.getView() != null) {
                            genreSheet.updateList(genreList);
                        }
                    }
                }));
        filterDisposable.add(RetrofitClient.getService().getLanguages("YOUR_API_KEY")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((language, throwable) -> {
                    if (language != null && language.getStatus() == 200) {
                        languageList.clear();
                        languageList.addAll(language.getData());
                        if (languageSheet != null && languageSheet.getView() != null) {
                            languageSheet.updateList(languageList);
                        }
                    }
                }));
    }

    // Starts again from the first page, e.g. after a new genre or language choice.
    private void reload() {
        // Clearing first cancels a page that is still in flight, so its late result cannot be
        // added to the list for the new filter.
        disposable.clear();
        list.clear();
        dataOver = false;
        // The adapter is given the empty list right away, so old results disappear while the first
        // page loads.
        discoverAdapter.updateItems(list);
        getContent();
    }

    private void getContent() {
        if (dataOver) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // The offset is the number of items already loaded: 0, then 10, then 20 while pages come
        // back full. A page shorter than 10 does not end paging; the next request starts after it,
        // and only an empty reply sets dataOver.
        map.put("start", list.size());
        map.put("limit", 10);
        // A negative stored id is sent as 0.
        map.put("genre_id", Math.max(sessionManager.getIntValue("genreId"), 0));
        map.put("language_id", Math.max(sessionManager.getIntValue("languageId"), 0));
        disposable.add(RetrofitClient.getService().searchContent("YOUR_API_KEY", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> {
                    isLoading = true;
                    // The shimmer covers the first page, and the small progress bar shows for
                    // later pages.
                    binding.shimmer.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    binding.progress.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                    binding.tvNoContent.setVisibility(View.GONE);
                })
                .doFinally(() -> {
                    // Also runs when reload() drops a page still in flight.
                    isLoading = false;
                    binding.shimmer.setVisibility(View.GONE);
                    binding.progress.setVisibility(View.GONE);
                })
                .subscribe((response, throwable) -> {
                    if (response != null && response.getStatus() == 200) {
                        if (!response.getData().isEmpty()) {
                            list.addAll(response.getData());
                            discoverAdapter.updateItems(list);
                        } else {
                            // An empty page ends the paging; nothing loaded shows the empty text.
                            dataOver = true;
                            if (list.isEmpty()) {
                                binding.tvNoContent.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // Network errors also end up here, because response is null when throwable
                        // is set. dataOver stays false, so the next time scrolling stops at the
                        // end the same page is requested again.
                        Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
