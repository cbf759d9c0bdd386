/*
 * Shows the items of one genre in a grid and fetches more as the user scrolls to the end. onCreate
 * fills the adapter from a JSON list passed in the intent. After that, the scroll listener calls
 * getContent whenever scrolling stops on the last item, and each response is appended to the
 * shared list and pushed back into the adapter. The shared flags isLoading and dataOver block a
 * second request while one runs, and block all requests once the server returns an empty page.
 */
package com.obdevio.app.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obdevio.app.R;
import com.obdevio.app.adapters.DiscoverAdapter;
import com.obdevio.app.databinding.ActivityContentByGenreBinding;
import com.obdevio.app.model.AllContent;
import com.obdevio.app.retrofit.RetrofitClient;
import com.obdevio.app.utils.SessionManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ContentByGenreActivity extends AppCompatActivity {

    ActivityContentByGenreBinding binding;

    DiscoverAdapter discoverAdapter;
    SessionManager sessionManager;

    GridLayoutManager gridLayoutManager;
    String stringList, genreName;
    /**
     * Stays 0 when the intent has no genreId extra, which turns off loading more.
     */
    int genreId;
    /**
     * Every item shown so far; its size is passed to each request, so it grows only by appended
     * pages.
     */
    List<AllContent.DataItem> list = new ArrayList<>();
    /**
     * isLoading is true from subscribe until the request ends; dataOver turns true for good after
     * an empty page and from then on makes getContent do nothing.
     */
    boolean isLoading = false, dataOver = false;



    CompositeDisposable disposable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_content_by_genre);

        initialization();
        setListeners();

        binding.rv.setAdapter(discoverAdapter);

        genreId = getIntent().getIntExtra("genreId",0);
        genreName = getIntent().getStringExtra("genreName");

        stringList = getIntent().getStringExtra("contentListByGenre");
        if (stringList != null) {
           // Replaces the empty starting list, so later pages are appended after these passed-in
           // items and the next request counts them.
           list = new Gson().fromJson(stringList, new TypeToken<List<AllContent.DataItem>>(){}.getType());
           discoverAdapter.updateItems(list);
        }

        if (genreName != null){
            binding.tvName.setText(genreName);
        }
    }

    private void setListeners() {
        binding.btnBack.setOnClickListener(v -> onBackPressed());
        binding.rv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Loads only when scrolling has stopped on the final item and no request is
                    // running, e.g. with 10 items the last visible position must be 9.
                    if (discoverAdapter.getItemCount() - 1 == gridLayoutManager.findLastVisibleItemPosition() && !isLoading) {
                        if (genreId != 0) {
                         getContent();
                        }
                    }
                }
            }
        });
    }

    private void initialization() {
        disposable = new CompositeDisposable();
        sessionManager = new SessionManager(ContentByGenreActivity.this);
        discoverAdapter = new DiscoverAdapter();
    }

    private void getContent() {
     if (!dataOver) {
         // Drops any earlier subscription before adding the new one, so only one request's result
         // reaches the list.
         disposable.clear();
         // Sends the current item count and 10, e.g. once 20 items are shown the call passes 20
         // and 10.
         disposable.add(
                 RetrofitClient.getService().getContentByGenre("flix!123",list.size(),10,genreId)
                         .subscribeOn(Schedulers.io())
                         .observeOn(AndroidSchedulers.mainThread())
                         .unsubscribeOn(Schedulers.io())
                         .doOnSubscribe(disposable -> {
                             // The shimmer placeholder covers the first load when nothing is shown
                             // yet; later pages show the smaller progress indicator instead.
                             if (list.isEmpty()) {
                                 binding.shimmer.setVisibility(View.VISIBLE);
                             } else {
                                 binding.progress.setVisibility(View.VISIBLE);
                             }
                             isLoading = true;
                             binding.tvNoContent.setVisibility(View.GONE);
                         })
                         .doOnTerminate(() -> {
                             isLoading = false;
                             binding.shimmer.setVisibility(View.GONE);
                             binding.progress.setVisibility(View.GONE);
                         })
                         .doOnError((ex) -> {
                             Toast.makeText(ContentByGenreActivity.this,getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                             isLoading = false;
                         })
                         .subscribe((response, throwable) -> {
                             if (response != null) {
                                 binding.shimmer.setVisibility(View.GONE);
                                 binding.progress.setVisibility(View.GONE);
                                 if (response.getStatus() == 200) {
                                     // A non-empty page is appended and the whole list handed to
                                     // the adapter; an empty page marks the end, and shows the
                                     // no-content text only if nothing was ever loaded.
                                     if (!response.getData().isEmpty()) {
                                         list.addAll(response.getData());
                                         discoverAdapter.updateItems(list);
                                     } else {
                                         dataOver = true;
                                         if (list.isEmpty()){
                                             binding.tvNoContent.setVisibility(View.VISIBLE);
                                         }
                                     }

                                 }

                             } else {
                                 // A null response means the request failed, since the
                                 // two-argument subscribe callback then receives only the
                                 // throwable.
                                 Toast.makeText(ContentByGenreActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                             }
                         })
         );
     }
    }

    @Override
    protected void onDestroy() {
        // Disposes requests still running, so their callbacks don't touch this closed screen.
        disposable.clear();
        super.onDestroy();
    }
}
