/*
 * Shows live TV channels fetched for the logged-in user. onCreateView builds the binding, both
 * adapters and the session, wires the tap handler, then starts the load. The load fills one shared
 * list that is handed to both the chip row and the channel list, switching between shimmer,
 * content and no-content views. Tapping a channel does one of two things, depending on its access
 * type. It either sends a view-count request that nothing waits on and opens the player with the
 * channel as JSON, or it shows a premium dialog.
 */
package com.obdevio.app.fragments;

import android.app.Dialog;
import android.content.Intent;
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

import com.google.gson.Gson;
import com.obdevio.app.R;
import com.obdevio.app.activities.PlayerActivity;
import com.obdevio.app.activities.ProTripayActivity;
import com.obdevio.app.adapters.LiveTvChipsAdapter;
import com.obdevio.app.adapters.LiveTvNameAdapter;
import com.obdevio.app.databinding.DialogPremiumBinding;
import com.obdevio.app.databinding.FragmentLiveTvBinding;
import com.obdevio.app.model.LiveTv;
import com.obdevio.app.retrofit.RetrofitClient;
import com.obdevio.app.utils.SessionManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LiveTvFragment extends Fragment {

    FragmentLiveTvBinding binding;
    Dialog dialogWatchAd, dialogPremium;
    LiveTvChipsAdapter liveTvChipsAdapter;
    LiveTvNameAdapter liveTvNameAdapter;
    /**
     * Holds the request in flight. Each request method clears it before adding its own, and
     * onDestroyView clears it too.
     */
    CompositeDisposable disposable;
    SessionManager sessionManager;
    boolean rewardEarned = false;
    /**
     * Channel groups from the last non-empty response. Both adapters are given this same list
     * instance.
     */
    List<LiveTv.DataItem> list = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_tv, container, false);
        // Must run before setListeners and the setAdapter calls, because those read the adapters
        // this creates.
        initialization();
        setListeners();
        binding.rvChips.setAdapter(liveTvChipsAdapter);
        binding.rvLiveTv.setAdapter(liveTvNameAdapter);
        // Starts loading as soon as the view exists, so every recreated view fetches the channels
        // again.
        getAllLiveTvChannels();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Requests still running must not touch the binding of a view that is gone.
        disposable.clear();
        super.onDestroyView();
    }

    /**
     * Reports one view of the channel to the server. The result is only logged on status 200 and
     * failures are dropped, so opening the player never depends on it.
     */
    private void increaseView(String channelId) {
        disposable.clear();
        disposable.add(RetrofitClient
                .getService()
                .increaseTvChannelView("flix!123", channelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .doOnTerminate(() -> {

                })
                .doOnError(throwable -> {

                })
                .subscribe((response, throwable) -> {
                    if (response != null) {
                        if (response.getStatus() == 200) {
                            Log.i("TAG", "increaseDownloads: " + response.getMessage());
                        }
                    }
                }));
    }

    private void setListeners() {
        liveTvNameAdapter.setOnItemClick(new LiveTvNameAdapter.OnItemClick() {
            @Override
            public void onClick(LiveTv.DataItem.TvChannelItem item) {
                // Access type 1 plays directly, 2 shows the premium offer, and any other value
                // does nothing.
                if (item.getAccessType() == 1) {
                    increaseView(item.getChannelId());
                    Intent intent = new Intent(getActivity(), PlayerActivity.class);
                    // The player gets the whole channel item, serialized with Gson under the key
                    // live_tv_model, so it has to parse the same TvChannelItem shape.
                    intent.putExtra("live_tv_model", new Gson().toJson(item));
                    getActivity().startActivity(intent);
                } else if (item.getAccessType() == 2) {
                    showPremiumPopup();
                } else {

                }
            }
        });

    }

    private void showPremiumPopup() {
        // Inflated with a null parent, so the layout root's size is ignored; the size is set on
        // the window below instead.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_premium_, null);
        DialogPremiumBinding dialogBinding = DataBindingUtil.bind(view);
        dialogPremium = new Dialog(getActivity());
        dialogPremium.setContentView(view);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialogPremium.getWindow().getAttributes());
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // A transparent window background lets the dialog layout's own background show without the
        // default frame.
        dialogPremium.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogPremium.getWindow().setAttributes(params);
        dialogPremium.getWindow().getAttributes().windowAnimations = R.style.animationdialog;
        dialogPremium.show();

        // Subscribing opens the purchase screen and closes the dialog; cancelling only closes it.
        dialogBinding.btnSubscribe.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), ProTripayActivity.class));
            dialogPremium.dismiss();
        });
        dialogBinding.btnCancel.setOnClickListener(v -> dialogPremium.dismiss());
    }

    /**
     * Loads every channel group for the logged-in user, so sessionManager.getUser() must return a
     * user here.
     */
    private void getAllLiveTvChannels() {
        disposable.clear();
        disposable.add(RetrofitClient
                .getService()
                .getLiveTvChannel("flix!123", sessionManager.getUser().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Shimmer replaces the content while loading, and any earlier no-content
                    // message is hidden.
                    binding.shimmer.setVisibility(View.VISIBLE);
                    binding.mainLout.setVisibility(View.GONE);
                    binding.tvNoContent.setVisibility(View.GONE);
                })
                .doOnTerminate(() -> {
                    // doOnTerminate sits upstream of doOnError, so on failure it runs first.
                    // doOnError then keeps the shimmer hidden and tells the user.
                    binding.mainLout.setVisibility(View.VISIBLE);
                    binding.shimmer.setVisibility(View.GONE);
                })
                .doOnError(throwable -> {
                    binding.shimmer.setVisibility(View.GONE);
                    binding.mainLout.setVisibility(View.VISIBLE);
                    Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                })
                .subscribe((tv, throwable) -> {
                    // With this two-argument subscribe, tv is null when the request failed, and
                    // doOnError has already handled that case.
                    if (tv != null) {
                        if (tv.getStatus() == 200) {
                            // An empty data list leaves the previous list and both adapters as
                            // they were.
                            if (!tv.getData().isEmpty()) {
                                // The list lives on the fragment, so it is emptied before a load
                                // for a view that is created again.
                                list.clear();
                                list.addAll(tv.getData());
                                liveTvNameAdapter.updateItems(list);
                                liveTvChipsAdapter.updateItems(list);
                            }
                        } else if (tv.getStatus() == 401) {
                            // Status 401 shows the no-content message rather than an error toast.
                            // Other non-200 statuses change nothing beyond the view switch done in
                            // doOnTerminate.
                            binding.tvNoContent.setVisibility(View.VISIBLE);
                        }
                    }
                }));
    }

    private void initialization() {
        disposable = new CompositeDisposable();
        liveTvChipsAdapter = new LiveTvChipsAdapter();
        liveTvNameAdapter = new LiveTvNameAdapter();
        // Reads the logged-in user through the hosting activity's context, which is available
        // while onCreateView runs.
        sessionManager = new SessionManager(getActivity());
    }
}
