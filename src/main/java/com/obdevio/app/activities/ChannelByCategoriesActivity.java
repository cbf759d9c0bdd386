/*
 * Shows one category's live channels in a grid and loads more as the user scrolls. load reads the
 * intent extras and fills the shared list with any channels passed as JSON. It then calls
 * getChannels, which asks for the next 10 channels starting at list.size(). The scroll listener
 * only calls getChannels when isLoading is false, and dataOver stops all requests after an empty
 * page. Tapping a channel either counts a view and opens the player, or shows the premium dialog.
 */
package com.obdevio.app.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obdevio.app.R;
import com.obdevio.app.adapters.LiveTvNameAdapter;
import com.obdevio.app.databinding.ActivityChannelByCategoriesBinding;
import com.obdevio.app.databinding.DialogPremiumBinding;
import com.obdevio.app.model.LiveTv;
import com.obdevio.app.retrofit.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * One live TV category's channels: those passed in by the chip, then further pages of 10 from
 * TV/getTvChannelListByCategoryID until an empty page.
 */
public class ChannelByCategoriesActivity extends AppCompatActivity {

    ActivityChannelByCategoriesBinding binding;
    LiveTvNameAdapter.ChannelAdapter channelAdapter;
    CompositeDisposable disposable;
    Dialog dialogPremium;
    /**
     * The adapter holds this same list object after updateItems, so clearing or appending here
     * changes what it shows. Its size is the offset of the next page request.
     */
    List<LiveTv.DataItem.TvChannelItem> list = new ArrayList<>();
    int catId;
    /**
     * isLoading is true from subscribe to finish of a page request. dataOver becomes true after an
     * empty page and blocks getChannels until load resets it.
     */
    boolean isLoading = false, dataOver = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_channel_by_categories);
        disposable = new CompositeDisposable();
        channelAdapter = new LiveTvNameAdapter.ChannelAdapter();
        binding.rv.setAdapter(channelAdapter);
        setListeners();
        load();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first so that load reads the new category's extras, not the extras
        // of the first launch.
        setIntent(intent);
        load();
    }

    private void load() {
        // Disposing pending requests here keeps a late page of the previous category from being
        // appended after the list is reset.
        disposable.clear();
        // A missing catId extra gives 0.
        catId = getIntent().getIntExtra("catId", 0);
        binding.tvName.setText(getIntent().getStringExtra("catName"));
        list.clear();
        String json = getIntent().getStringExtra("channelListByCat");
        if (json != null) {
            // Gson turns the JSON array into TvChannelItem objects. Without the extra, the list
            // starts empty and the first page is requested from offset 0.
            list.addAll(new Gson().fromJson(json, new TypeToken<List<LiveTv.DataItem.TvChannelItem>>(){}.getType()));
        }
        channelAdapter.updateItems(list);
        dataOver = false;
        // Example: if the chip passed 4 channels, this first request asks for 10 channels starting
        // at offset 4.
        getChannels();
    }

    private void setListeners() {
        binding.btnBack.setOnClickListener(v -> onBackPressed());
        channelAdapter.setOnItemClick(item -> {
            // Same as the live TV page: access 1 counts a view and plays, access 2 offers premium.
            if (item.getAccessType() == 1) {
                increaseView(item.getChannelId());
                Intent intent = new Intent(this, PlayerActivity.class);
                intent.putExtra("live_tv_model", new Gson().toJson(item));
                startActivity(intent);
            } else if (item.getAccessType() == 2) {
                showPremiumPopup();
            }
        });
        binding.rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                // The next page loads only when scrolling has settled and the last adapter item is
                // visible. For example, with 14 items, last visible position 13 triggers a load.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !isLoading
                        && channelAdapter.getItemCount() - 1 == gridLayoutManager.findLastVisibleItemPosition()) {
                    getChannels();
                }
            }
        });
    }

    private void getChannels() {
        if (dataOver) {
            return;
        }
        // The arguments are the key, the start offset (list.size()), a page size of 10, and the
        // category id.
        disposable.add(RetrofitClient.getService().getChannelByCategories("YOUR_API_KEY", list.size(), 10, catId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> {
                    isLoading = true;
                    binding.progress.setVisibility(View.VISIBLE);
                })
                .doFinally(() -> {
                    isLoading = false;
                    binding.progress.setVisibility(View.GONE);
                })
                .subscribe((response, throwable) -> {
                    // A failed or non-200 reply leaves list and dataOver unchanged, so the next
                    // scroll to the end asks for the same offset again.
                    if (response != null && response.getStatus() == 200) {
                        if (response.getData().isEmpty()) {
                            dataOver = true;
                        } else {
                            list.addAll(response.getData());
                            channelAdapter.updateItems(list);
                        }
                    }
                }));
    }

    /**
     * Sends the view count without waiting for it; the reply is only logged and the player opens
     * at once.
     */
    private void increaseView(String channelId) {
        disposable.add(RetrofitClient.getService().increaseTvChannelView("YOUR_API_KEY", channelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response, throwable) -> {
                    if (response != null && response.getStatus() == 200) {
                        Log.i("TAG", "increaseView: " + response.getMessage());
                    }
                }));
    }

    private void showPremiumPopup() {
        // Builds a new wrap-content dialog with a transparent background on each call. Subscribe
        // opens ProTripayActivity and closes the dialog; Cancel only closes it.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_premium_, null);
        DialogPremiumBinding dialogBinding = DataBindingUtil.bind(view);
        dialogPremium = new Dialog(this);
        dialogPremium.setContentView(view);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialogPremium.getWindow().getAttributes());
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogPremium.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogPremium.getWindow().setAttributes(params);
        dialogPremium.getWindow().getAttributes().windowAnimations = R.style.animationdialog;
        dialogPremium.show();

        dialogBinding.btnSubscribe.setOnClickListener(v -> {
            startActivity(new Intent(this, ProTripayActivity.class));
            dialogPremium.dismiss();
        });
        dialogBinding.btnCancel.setOnClickListener(v -> dialogPremium.dismiss());
    }
}
