/*
 * Shows the user's watchlist as a paged list loaded ten items at a time, with removal behind a
 * confirmation dialog. onResume resets the list and paging flag, then loads the first page.
 * Stopping a scroll at the last item loads the next page at offset list.size(). The isLoading and
 * dataOver flags, set by the page load, gate further loads and removals. All requests share one
 * CompositeDisposable, which each call clears first. A successful removal drops the item from the
 * shared list and notifies the adapter in place.
 */
package com.obdevio.app.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdevio.app.R;
import com.obdevio.app.adapters.WatchListAdapter;
import com.obdevio.app.databinding.DilogRemoveWatchlistBinding;
import com.obdevio.app.databinding.FragmentWatchListBinding;
import com.obdevio.app.model.Watchlist;
import com.obdevio.app.retrofit.RetrofitClient;
import com.obdevio.app.utils.SessionManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class WatchListFragment extends Fragment {

    FragmentWatchListBinding binding;
    WatchListAdapter watchListAdapter;
    LinearLayoutManager linearLayoutManager;
    CompositeDisposable disposable;
    SessionManager sessionManager;
    /**
     * True from subscription until the page request ends. It blocks both a second page load and a
     * removal.
     */
    boolean isLoading = false;
    /**
     * Set when a page comes back empty. No further page is requested until onResume resets it.
     */
    boolean dataOver = false;
    /**
     * Pages loaded so far. Its size is the offset for the next request, and the adapter is given
     * this same list.
     */
    List<Watchlist.DataItem> list = new ArrayList<>();
    Dialog watchlistDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_watch_list, container, false);
        initialization();
        binding.rvWatchlist.setAdapter(watchListAdapter);
        setListeners();
        // No load starts here; onResume runs after view creation and requests the first page.
        return binding.getRoot();
    }

    private void setListeners() {
        watchListAdapter.setOnItemClick(new WatchListAdapter.OnItemClick() {
            @Override
            public void onRemoveClick(Watchlist.DataItem item) {
                // A new dialog is built on every remove tap, and watchlistDialog always refers to
                // the latest one.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.dilog_remove_watchlist, null);
                DilogRemoveWatchlistBinding dialogBinding = DataBindingUtil.bind(view);
                watchlistDialog = new Dialog(getActivity());
                watchlistDialog.setContentView(view);
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.copyFrom(watchlistDialog.getWindow().getAttributes());
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                watchlistDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                watchlistDialog.getWindow().setAttributes(params);
                watchlistDialog.getWindow().getAttributes().windowAnimations = R.style.animationdialog;
                watchlistDialog.show();

                // Confirming starts the removal and closes the dialog at once, without waiting for
                // the server's answer.
                dialogBinding.btnYes.setOnClickListener(view1 -> {
                    RemoveFromWatchlistList(item);
                    watchlistDialog.dismiss();
                    Log.i("TAG", "onRemoveClick out: " + item.getContentTitle());
                });

                dialogBinding.btnNo.setOnClickListener(view1 -> watchlistDialog.dismiss());
            }
        });
        binding.rvWatchlist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The layout manager is read from the RecyclerView on each event, so it has to be
                // a LinearLayoutManager.
                linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Loads more only when scrolling stops with the last item visible. For
                    // example, with 10 items loaded, position 9 must be the last visible one.
                    if (watchListAdapter.getItemCount() - 1 == linearLayoutManager.findLastVisibleItemPosition()) {
                        if (!isLoading) {
                            getWatchlist();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts paging from offset 0, so coming back from another screen refetches
        // the whole list.
        dataOver = false;
        list.clear();
        watchListAdapter.updateItems(list);
        getWatchlist();
    }


    @Override
    public void onDestroyView() {
        // Requests still running must not touch the binding or the context once the view is gone.
        disposable.clear();
        super.onDestroyView();
    }

    private void RemoveFromWatchlistList(Watchlist.DataItem item) {
        // Ignored while a page is loading. Because of this guard, the clear() below never cancels
        // a page load in flight.
        if (!isLoading) {
            disposable.clear();
            disposable.add(RetrofitClient
                    .getService()
                    .removeFromWatchList("flix!123", sessionManager.getUser().getUserId(), item.getContentId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .unsubscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> {
                        binding.progress.setVisibility(View.VISIBLE);
                    })
                    .doOnTerminate(() -> {
                        binding.progress.setVisibility(View.GONE);
                    })
                    .doOnError(throwable -> {
                        binding.progress.setVisibility(View.GONE);
                    })
                    .subscribe((response, throwable) -> {
                        if (response != null) {
                            if (response.getStatus() == 200) {
                                binding.progress.setVisibility(View.GONE);
                                // The index is taken before removal so the adapter animates
                                // exactly that row. Later rows are rebound because their positions
                                // shift down by one.
                                int index = list.indexOf(item);
                                list.remove(item);
                                watchListAdapter.notifyItemRemoved(index);
                                watchListAdapter.notifyItemRangeChanged(index, list.size());
                                // When the last item is removed, the adapter is refreshed with the
                                // empty list and the empty message is shown.
                                if (list.isEmpty()){
                                    watchListAdapter.updateItems(list);
                                    binding.tvEmpty.setVisibility(View.VISIBLE);
                                }

                            }
                        }
                    }));
        }
    }

    /**
     * Requests the next page of 10 starting at list.size(). For example, after two full pages the
     * offset is 20.
     */
    private void getWatchlist() {
        if (!dataOver) {
            disposable.clear();
            disposable.add(RetrofitClient
                    .getService()
                    .getWatchList("flix!123", sessionManager.getUser().getUserId(), list.size(), 10)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .unsubscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> {
                        // Shimmer marks the first page; the small progress indicator marks later
                        // pages.
                        if (list.isEmpty()) {
                            binding.shimmer.setVisibility(View.VISIBLE);
                        } else {
                            binding.progress.setVisibility(View.VISIBLE);
                        }
                        isLoading = true;
                        binding.tvEmpty.setVisibility(View.GONE);
                    })
                    .doOnTerminate(() -> {
                        isLoading = false;
                        binding.shimmer.setVisibility(View.GONE);
                        binding.progress.setVisibility(View.GONE);
                    })
                    .doOnError(throwable -> {
                        Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        isLoading = false;
                    })
                    .subscribe((watchlist, throwable) -> {
                        // With this two-argument subscribe, watchlist is null only on failure,
                        // which doOnError has already reported.
                        if (watchlist != null) {
                            binding.shimmer.setVisibility(View.GONE);
                            binding.progress.setVisibility(View.GONE);
                            if (watchlist.getStatus() == 200) {
                                // A non-empty page is appended even if it holds fewer than 10
                                // items. Only an empty page ends paging, so one more request goes
                                // out after a final partial page.
                                if (!watchlist.getData().isEmpty()) {
                                    list.addAll(watchlist.getData());
                                    Log.i("TAG", "getWatchlist: "+list.size());
                                    watchListAdapter.updateItems(list);
                                } else {
                                    dataOver = true;
                                    // The empty message appears only when no page ever returned
                                    // items.
                                    if (list.isEmpty()) {
                                        binding.tvEmpty.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                // Any non-200 status shows the generic error but leaves dataOver
                                // false, so the next scroll to the end asks again.
                                Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }));
        }
    }

    private void initialization() {
        sessionManager = new SessionManager(getActivity());
        disposable = new CompositeDisposable();
        watchListAdapter = new WatchListAdapter();
    }
}
