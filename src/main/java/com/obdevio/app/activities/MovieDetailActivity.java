/*
 * Shows one content item's details, fetched by the id in the "Branch_contentID" extra, and lets
 * the user play it, download it or toggle it on a watchlist. onCreate creates the adapters before
 * attaching them, then getContentDetail requests the item. Only a 200 response with data runs
 * setContentDetail, which fills the views and the dMap metadata, and then setListeners, which
 * wires the buttons; until then no button responds. Play opens a source sheet whose callbacks
 * start PlayerActivity, show the premium dialog or run startDownload through PRDownloader. One
 * CompositeDisposable holds every request, while isLoading and isDownloading allow one watchlist
 * request and one download at a time.
 */
package com.obdevio.app.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.downloader.Progress;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.obdevio.app.R;
import com.obdevio.app.adapters.ContentDetailCastAdapter;
import com.obdevio.app.adapters.ContentDetailGenreAdapter;
import com.obdevio.app.adapters.HomeCatObjectAdapter;
import com.obdevio.app.bottomSheets.BottomSheetContentSource;
import com.obdevio.app.databinding.ActivityMovieDetailBinding;
import com.obdevio.app.databinding.DialogPremiumBinding;
import com.obdevio.app.databinding.ItemContentSourceBinding;
import com.obdevio.app.model.ContentDetail;
import com.obdevio.app.model.Downloads;
import com.obdevio.app.model.HomePage;
import com.obdevio.app.retrofit.RetrofitClient;
import com.obdevio.app.utils.SessionManager;
import com.obdevio.app.utils.adds.MyInterstitialAds;
import com.obdevio.app.utils.adds.MyRewardAds;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MovieDetailActivity extends AppCompatActivity {
    /**
     * Created in onCreate; every view access in this class goes through it.
     */
    ActivityMovieDetailBinding binding;

    /**
     * Shared by the detail request, the counter requests and the watchlist requests; the counter
     * and watchlist methods clear it before adding their own request, which disposes any of the
     * others still running.
     */
    CompositeDisposable disposable;
    SessionManager sessionManager;

    /**
     * True from the moment a watchlist request subscribes until it terminates, errors or is
     * disposed; both the click handler and the two watchlist methods refuse to start another
     * request while it is set.
     */
    boolean isLoading = false;
    /**
     * Chooses whether the watchlist button removes or adds; seeded from the server's flag in
     * setContentDetail and changed only after a 200 response.
     */
    boolean isAddedToWatchlist = false;

    ContentDetailCastAdapter castAdapter;
    ContentDetailGenreAdapter genreAdapter;
    HomeCatObjectAdapter moreLikeThisAdapter;
    /**
     * Related items minus the item on screen; setContentDetail only appends to it before handing
     * it to the adapter.
     */
    List<HomePage.DataItem.ContentItem> moreList = new ArrayList<>();
    /**
     * Starts empty and is replaced by the server's list only when that list has entries; it is
     * sent to PlayerActivity as JSON, so an empty list still serializes.
     */
    List<ContentDetail.Data.SubtitlesItem> subTitlesList = new ArrayList<>();
    String contentId;
    /**
     * Lets only one download run at a time: set when startDownload begins, cleared on completion
     * or error, and also required by the pause and resume buttons before they act.
     */
    boolean isDownloading = false;
    /**
     * Id returned by PRDownloader for the current download; the pause and resume buttons read this
     * field when tapped, so they act on whichever download started last. It is also saved in the
     * session as "pending_download_id".
     */
    int downloadID;
    /**
     * Metadata built in setContentDetail ("name", "Branch_contentType", "genre", "image"); it is
     * passed to the source sheet and read again when a download completes, to build the saved
     * Downloads record.
     */
    HashMap<String, Object> dMap;
    boolean rewardEarned = false;

    /**
     * dialogPremium is replaced by a new Dialog on each showPremiumPopup call.
     */
    Dialog dialogWatchAd, dialogPremium;


    /**
     * Created in onCreate; an interstitial is requested on every play tap, before the source sheet
     * opens.
     */
    private MyInterstitialAds interestitialAds;
    private MyRewardAds rewardAd;


    @Override
    protected void onPause() {
        super.onPause();

    }

    public static final int VIEW = 1;
    public static final int DOWNLOAD = 2;


    /**
     * Order matters: initialization must create the adapters before they are attached, and the
     * detail request goes out only when the extra is present; without it the screen stays empty
     * and setListeners never runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_movie_detail);

        FullScreen();
        initialization();
        interestitialAds = new MyInterstitialAds(MovieDetailActivity.this);
        rewardAd = new MyRewardAds(this);
        binding.rvCast.setAdapter(castAdapter);
        binding.rvGenere.setAdapter(genreAdapter);
        binding.rvMoreLikeThis.setAdapter(moreLikeThisAdapter);


        contentId = getIntent().getStringExtra("Branch_contentID");
        if (contentId != null) {
            getContentDetail();
        }
        // Flexbox rows centred on both axes, so genre chips wrap onto new lines instead of
        // scrolling sideways.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(MovieDetailActivity.this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.CENTER);
        layoutManager.setAlignItems(AlignItems.CENTER);
        binding.rvGenere.setLayoutManager(layoutManager);

    }

    /**
     * Returns false only once the view's bottom edge has moved above the top of the scroll view's
     * visible area. For example, a scroll top of 500 and a view at y 300 with height 150 gives
     * bottom 450 < 500, so it counts as hidden. Partial visibility counts as visible.
     */
    private boolean isViewVisible(View view) {
        Rect scrollBounds = new Rect();
        binding.scrollView.getDrawingRect(scrollBounds);

        float top = view.getY();
        float bottom = top + view.getHeight();

        return !(scrollBounds.top > bottom);
    }

    /**
     * Called once, after a successful detail response, because several handlers capture
     * contentDetail and dMap.
     */
    private void setListeners(ContentDetail.Data contentDetail) {

        binding.btnTrailer.setOnClickListener(v -> {
            Intent i = new Intent(MovieDetailActivity.this, PlayerActivity.class);
            i.putExtra("trailerUrl", contentDetail.getTrailerUrl());
            i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(i);
        });

        // Fades the header image as the app bar collapses. scrollRange is read on the first
        // callback and kept; verticalOffset runs from 0 down to -scrollRange, so the sum falls to
        // 0 at full collapse. Divided by 100, it drops below 1 only in the last 100 pixels: with a
        // range of 600 and an offset of -550 the alpha is 0.5.
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                if (scrollRange + verticalOffset != -1) {
                    binding.loutImage.setAlpha((float) (scrollRange + verticalOffset) / 100);
                }
            }

        });

        // Swaps the large title for the toolbar title once the large one scrolls off; selecting
        // the TextView lets a marquee-styled title scroll.
        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {

            if (!isViewVisible(binding.tvMovieName)) {
                binding.tvTitle.setSelected(true);
                binding.tvTitle.setVisibility(View.VISIBLE);
            } else {
                binding.tvTitle.setVisibility(View.GONE);
            }

        });

        // The button stays unclickable until the sheet reports onDismiss, so repeated taps can't
        // stack several sheets.
        binding.btnPlay.setOnClickListener(v -> {
            binding.btnPlay.setClickable(false);
            interestitialAds.showAds();
            BottomSheetContentSource bToSheet = new BottomSheetContentSource(new BottomSheetContentSource.OnSourceClick() {
                @Override
                public void onDismiss() {
                    binding.btnPlay.setClickable(true);
                    Log.i("TAG", "onDismiss: dissmissed");
                }

                // Clears the guard first so startDownload accepts this pending item even though a
                // download flag may still be set.
                @Override
                public void onPendingDownLoad(int adapterPosition, ContentDetail.Data.SourceItem model, ItemContentSourceBinding adapterBinding) {
                    isDownloading = false;
                    startDownload(model, adapterBinding);
                }

                // Access type 1 plays directly after counting a view, passing the source and
                // subtitles as JSON; type 2 shows the premium dialog; type 3 and any other value
                // do nothing.
                @Override
                public void onClick(ContentDetail.Data.SourceItem model, ItemContentSourceBinding adapterBinding) {
                    if (model.getAccessType() == 1) {
                        increaseView();
                        Intent i = new Intent(MovieDetailActivity.this, PlayerActivity.class);
                        i.putExtra("contentSource", new Gson().toJson(model));
                        i.putExtra("sub_titles", new Gson().toJson(subTitlesList));
                        i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(i);
                    } else if (model.getAccessType() == 2) {
                        showPremiumPopup();
                    } else if (model.getAccessType() == 3) {
                    }
                }

                // Type 1 counts the download, then starts it; type 2 shows the premium dialog;
                // other values do nothing.
                @Override
                public void onDownloadClick(ContentDetail.Data.SourceItem model, ItemContentSourceBinding adapterBinding) {
                    if (model.getAccessType() == 1) {
                        increaseDownloads();
                        startDownload(model, adapterBinding);
                    }
                    if (model.getAccessType() == 2) {
                        showPremiumPopup();
                    } else if (model.getAccessType() == 3) {
                    }

                }
            }, contentDetail.getSource(), dMap);
            bToSheet.show(getSupportFragmentManager(), bToSheet.getClass().getSimpleName());
        });

        binding.btnBack.setOnClickListener(v -> onBackPressed());

        // Toggles on isAddedToWatchlist; taps are ignored while a watchlist request is in flight.
        binding.btnAddRemoveWatchList.setOnClickListener(v -> {
            if (!isLoading) {
                if (isAddedToWatchlist) {
                    removeFromWatchlistList();
                } else {
                    addWatchList();
                }
            }
        });


    }

    /**
     * Builds a new dialog each call. The transparent window background lets the layout's own shape
     * show, and WRAP_CONTENT sizes the window to the layout. Subscribe opens ProTripayActivity and
     * then dismisses; cancel only dismisses.
     */
    private void showPremiumPopup() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_premium_, null);
        DialogPremiumBinding dBinding = DataBindingUtil.bind(dialogView);
        dialogPremium = new Dialog(this);
        dialogPremium.setContentView(dialogView);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialogPremium.getWindow().getAttributes());
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogPremium.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogPremium.getWindow().setAttributes(layoutParams);
        // Changes the live attributes object after setAttributes, selecting the enter and exit
        // animation style for the window.
        dialogPremium.getWindow().getAttributes().windowAnimations = R.style.animationdialog;

        dialogPremium.show();

        dBinding.btnSubscribe.setOnClickListener(v -> {
            startActivity(new Intent(MovieDetailActivity.this, ProTripayActivity.class));
            dialogPremium.dismiss();
        });

        dBinding.btnCancel.setOnClickListener(v -> dialogPremium.dismiss());
    }


    /**
     * Fire-and-forget counter request: the result is only logged on status 200, and an error or a
     * null response is ignored.
     */
    private void increaseShare() {
        // Clearing disposes every request the container holds, so a running watchlist request ends
        // through its doOnDispose path and this counter becomes the only entry.
        disposable.clear();
        disposable.add(RetrofitClient.getService().increaseContentShare("YOUR_API_KEY", contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .doOnTerminate(() -> {
                })
                .doOnError(e -> {
                })
                .subscribe((response, throwable) -> {
                    // The BiConsumer receives either a response or a throwable; a null response
                    // means the request failed.
                    if (response != null) {
                        if (response.getStatus() == 200) {
                            Log.i("TAG", "increaseDownloads: " + response.getMessage());
                        }
                    }
                })
        );
    }


    /**
     * Same flow as increaseShare, for the view counter; called just before PlayerActivity starts.
     */
    private void increaseView() {
        disposable.clear();
        disposable.add(RetrofitClient.getService().increaseContentView("YOUR_API_KEY", contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .doOnTerminate(() -> {
                })
                .doOnError(e -> {
                })
                .subscribe((response, throwable) -> {
                    if (response != null) {
                        if (response.getStatus() == 200) {
                            Log.i("TAG", "increaseDownloads: " + response.getMessage());
                        }
                    }
                })
        );
    }

    /**
     * Same flow as increaseShare, for the download counter; called before startDownload, which
     * still applies its own one-download guard.
     */
    private void increaseDownloads() {
        disposable.clear();
        disposable.add(RetrofitClient.getService().increaseContentDownload("YOUR_API_KEY", contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .doOnTerminate(() -> {
                })
                .doOnError(e -> {
                })
                .subscribe((response, throwable) -> {
                    if (response != null) {
                        if (response.getStatus() == 200) {
                            Log.i("TAG", "increaseDownloads: " + response.getMessage());
                        }
                    }
                })
        );
    }

    /**
     * UI sequence: on subscribe, both icons hide and the spinner shows; on any end, the spinner
     * hides; then the callback chooses the icon. Success shows the "add" image, while failure
     * brings back the animated "added" icon, since the item stays listed.
     */
    private void removeFromWatchlistList() {
        if (!isLoading) {
            disposable.clear();
            disposable.add(RetrofitClient.getService().removeFromWatchList("YOUR_API_KEY", sessionManager.getUser().getUserId(), contentId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .unsubscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> {
                        // Hiding both icons leaves only the spinner, so the button shows no state
                        // while the request runs.
                        binding.imgAddToWatchList.setVisibility(View.GONE);
                        binding.lottiWatchlist.setVisibility(View.GONE);
                        binding.progressWatchlist.setVisibility(View.VISIBLE);
                        isLoading = true;
                    })
                    .doOnTerminate(() -> {
                        // Runs on success and on error, before the subscribe callback, so the
                        // spinner is gone whichever branch follows.
                        binding.progressWatchlist.setVisibility(View.GONE);
                        isLoading = false;
                    })
                    .doOnError(e -> {
                        binding.lottiWatchlist.setVisibility(View.VISIBLE);
                        binding.progressWatchlist.setVisibility(View.GONE);
                        isLoading = false;
                    })
                    // A play or download tap clears the requests in flight; this one then shows its
                    // earlier state again and frees the button.
                    .doOnDispose(() -> {
                        binding.lottiWatchlist.setVisibility(View.VISIBLE);
                        binding.progressWatchlist.setVisibility(View.GONE);
                        isLoading = false;
                    })
                    .subscribe((response, throwable) -> {
                        // A non-200 status and a null response both leave isAddedToWatchlist true
                        // and restore the "added" icon.
                        if (response != null) {
                            if (response.getStatus() == 200) {
                                isAddedToWatchlist = false;
                                binding.imgAddToWatchList.setVisibility(View.VISIBLE);
                            } else {
                                binding.lottiWatchlist.setVisibility(View.VISIBLE);
                                Toast.makeText(MovieDetailActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            binding.lottiWatchlist.setVisibility(View.VISIBLE);
                            Toast.makeText(MovieDetailActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                    })
            );
        }
    }

    /**
     * Mirror of removeFromWatchlistList: success sets the flag and plays the animation at double
     * speed; any failure brings back the "add" image and shows a toast.
     */
    private void addWatchList() {
        if (!isLoading) {
            disposable.clear();
            disposable.add(RetrofitClient.getService().addWatchList("YOUR_API_KEY", sessionManager.getUser().getUserId(), contentId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .unsubscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> {
                        // Both icons hide so only the spinner shows while the request runs.
                        binding.lottiWatchlist.setVisibility(View.GONE);
                        binding.imgAddToWatchList.setVisibility(View.GONE);
                        binding.progressWatchlist.setVisibility(View.VISIBLE);

                        isLoading = true;
                    })
                    .doOnTerminate(() -> {
                        // Runs for both outcomes before the subscribe callback, so the spinner
                        // never stays visible.
                        binding.progressWatchlist.setVisibility(View.GONE);
                        isLoading = false;
                    })
                    .doOnError(e -> {
                        binding.imgAddToWatchList.setVisibility(View.VISIBLE);
                        binding.progressWatchlist.setVisibility(View.GONE);
                        isLoading = false;
                        Toast.makeText(MovieDetailActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    })
                    // A play or download tap clears the requests in flight; this one then shows its
                    // earlier state again and frees the button.
                    .doOnDispose(() -> {
                        binding.imgAddToWatchList.setVisibility(View.VISIBLE);
                        binding.progressWatchlist.setVisibility(View.GONE);
                        isLoading = false;
                    })
                    .subscribe((response, throwable) -> {
                        // The animation plays only on a 200 response; at speed 2 it runs at twice
                        // its normal rate.
                        if (response != null) {
                            if (response.getStatus() == 200) {
                                isAddedToWatchlist = true;
                                binding.lottiWatchlist.setVisibility(View.VISIBLE);
                                binding.lottiWatchlist.playAnimation();
                                binding.lottiWatchlist.setSpeed(2f);
                            } else {
                                binding.imgAddToWatchList.setVisibility(View.VISIBLE);
                                Toast.makeText(MovieDetailActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            binding.imgAddToWatchList.setVisibility(View.VISIBLE);
                            Toast.makeText(MovieDetailActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                    })
            );
        }
    }

    /**
     * Uses the app-specific external files directory when external storage is mounted, otherwise
     * internal storage; the result becomes the target folder for PRDownloader and is stored in the
     * Downloads record.
     */
    public String getPath() {
        String path;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            path = getExternalFilesDir(null).getPath();
        } else {
            path = this.getFilesDir().getPath();
        }
        return path;
    }

    /**
     * Refuses to run while another download is active. It binds this row's pause and resume
     * buttons, records the pending source in the session, builds the URL and file name, starts
     * PRDownloader, and updates the row's views from its callbacks.
     */
    private void startDownload(ContentDetail.Data.SourceItem model, ItemContentSourceBinding adapterBinding) {

        if (!isDownloading) {
            adapterBinding.imgPause.setOnClickListener(v -> {
                if (isDownloading) {
                    PRDownloader.pause(downloadID);
                }
            });

            adapterBinding.imgPlay.setOnClickListener(v -> {
                if (isDownloading) {
                    PRDownloader.resume(downloadID);
                }
            });
            // The pending flags are saved before the download starts, so the session shows a
            // pending download even if the screen closes mid-transfer.
            model.isDownloadPending = true;
            sessionManager.saveBooleanValue("is_download_pending", true);
            sessionManager.saveStringValue("download_pending_model_source", model.getSource());
            Log.i("TAG", "startDownload: " + sessionManager.getStringValue("download_pending_model_source"));
            isDownloading = true;

            String url = "";
            // Source type 7 holds a file name on the media host, so the fixed upload prefix is
            // added; other types already hold a full URL.
            if (model.getSourceType() == 7) {
                url = "https://media.example/uploads/" + model.getSource();
            } else {
                url = model.getSource();
            }

            // The file name is guessed from the URL, so two sources whose URLs end in the same
            // name map to the same file in the same folder.
            String fileName = URLUtil.guessFileName(url, null, MimeTypeMap.getFileExtensionFromUrl(url));
            String path = getPath();

            PRDownloaderConfig config;

            // Enabling the database lets PRDownloader keep download state for resuming; connect
            // and read timeouts are 30 seconds each.
            config = PRDownloaderConfig.newBuilder()
                    .setDatabaseEnabled(true)
                    .setReadTimeout(30_000)
                    .setConnectTimeout(30_000)
                    .build();

            // Initialized again on every download with the same config, before the request is
            // built.
            PRDownloader.initialize(MovieDetailActivity.this, config);
            downloadID = PRDownloader.download(url, path, fileName)
                    .build()
                    .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                        @Override
                        public void onStartOrResume() {
                            isDownloading = true;
                            Toast.makeText(MovieDetailActivity.this, getString(R.string.download_started), Toast.LENGTH_SHORT).show();
                            adapterBinding.imgDownload.setVisibility(View.GONE);
                            adapterBinding.imgPlay.setVisibility(View.GONE);
                            adapterBinding.imgCheck.setVisibility(View.GONE);
                            adapterBinding.imgPause.setVisibility(View.VISIBLE);
                            adapterBinding.progress.setVisibility(View.VISIBLE);
                            adapterBinding.progress.setProgress(0);
                        }
                    })
                    .setOnPauseListener(new OnPauseListener() {
                        @Override
                        public void onPause() {
                            Log.i("TAG", "onPause: paused");
                            adapterBinding.imgPlay.setVisibility(View.VISIBLE);
                            adapterBinding.imgPause.setVisibility(View.GONE);
                        }
                    })
                    .setOnCancelListener(new OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    })
                    .setOnProgressListener(new OnProgressListener() {
                        @Override
                        public void onProgress(Progress progress) {
                            // Integer percentage. For example, 25,000,000 of 100,000,000 bytes
                            // gives 25. A total of 0 or below, meaning the size is unknown, gives
                            // 0 and avoids dividing by zero.
                            long progressPercent = progress.totalBytes > 0 ? progress.currentBytes * 100 / progress.totalBytes : 0;

                            Log.i("TAG", "onProgress: " + progressPercent);
                            adapterBinding.progress.setProgress((int) progressPercent);
                        }
                    })
                    .start(new OnDownloadListener() {
                        @Override
                        public void onDownloadComplete() {
                            // Clears the pending flags, switches the row to its check icon, then
                            // saves a Downloads record built from dMap plus this source's quality,
                            // path, file name and source.
                            sessionManager.saveBooleanValue("is_download_pending", false);
                            model.isDownloadPending = false;
                            isDownloading = false;
                            Toast.makeText(MovieDetailActivity.this, getString(R.string.download_completed), Toast.LENGTH_SHORT).show();
                            adapterBinding.progress.setVisibility(View.GONE);
                            adapterBinding.imgPlay.setVisibility(View.GONE);
                            adapterBinding.imgPause.setVisibility(View.GONE);
                            adapterBinding.imgCheck.setVisibility(View.VISIBLE);
                            model.isDownloaded = true;

                            Downloads downloads = new Downloads();
                            downloads.setTitle((String) dMap.get("name"));
                            downloads.setGenre((String) dMap.get("genre"));
                            downloads.setType((Integer) dMap.get("Branch_contentType"));
                            // Content type 2 also reads season and episode counts from dMap.
                            if ((Integer) dMap.get("Branch_contentType") == 2) {
                                downloads.setSeasonCount((Integer) dMap.get("season_count"));
                                downloads.setEpisodeCount((Integer) dMap.get("episode_count"));
                            }
                            downloads.setImage((String) dMap.get("image"));
                            downloads.setQuality(model.getSourceQuality());
                            downloads.setPath(path);
                            downloads.setFileName(fileName);
                            downloads.setSource(model.getSource());
                            sessionManager.addToDownloads(downloads);
                        }

                        @Override
                        public void onError(com.downloader.Error error) {
                            Log.i("TAG", "onError: " + error.getServerErrorMessage());
                            isDownloading = false;
                            adapterBinding.progress.setVisibility(View.GONE);
                            adapterBinding.imgPause.setVisibility(View.GONE);
                            adapterBinding.imgDownload.setVisibility(View.VISIBLE);
                            Toast.makeText(MovieDetailActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                    });
            // Saved right after start() returns the id, so the session holds the id of the last
            // started download.
            sessionManager.saveIntValue("pending_download_id", downloadID);

        } else {
            Toast.makeText(this, R.string.another_contant_downloadimg, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }


    /**
     * Adds to the container without clearing it. A response whose status is not 200, or which has
     * no data, only hides the loader through doOnTerminate and leaves the screen without content
     * or listeners.
     */
    private void getContentDetail() {
        disposable.add(RetrofitClient.getService().getContentDetail("YOUR_API_KEY", sessionManager.getUser().getUserId(), contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    binding.loutProgress.setVisibility(View.VISIBLE);
                })
                .doOnTerminate(() -> {
                    binding.loutProgress.setVisibility(View.GONE);
                })
                .doOnError(e -> {
                    binding.loutProgress.setVisibility(View.GONE);
                    Toast.makeText(MovieDetailActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                })
                .subscribe((response, throwable) -> {
                    if (response != null) {
                        if (response.getStatus() == 200) {
                            if (response.getData() != null) {
                                setContentDetail(response.getData());
                                setListeners(response.getData());
                            }
                        }
                    }
                }));
    }


    /**
     * Fills every view from the response and rebuilds dMap for downloads. The cast and related
     * sections hide their titles when their lists are empty. The watchlist icon starts in the
     * state the server reports.
     */
    private void setContentDetail(ContentDetail.Data contentDetail) {
        dMap = new HashMap<>();

        // Glide is skipped while the activity is finishing, so no image load starts for a closing
        // screen.
        if (!isFinishing()) {

            Glide.with(MovieDetailActivity.this)
                    .load("https://media.example/uploads/" + contentDetail.getVerticlePoster())
                    .into(binding.img);
        }
        dMap.put("name", contentDetail.getContentTitle());
        dMap.put("Branch_contentType", contentDetail.getContentType());

        // The genre list's toString gives e.g. "[Action, Drama]"; removing the brackets stores
        // "Action, Drama".
        dMap.put("genre", contentDetail.getGenreName().toString().replace("[", "").replace("]", ""));
        dMap.put("image", contentDetail.getHorizontalPoster());

        binding.tvMovieName.setText(contentDetail.getContentTitle());
        binding.tvTitle.setText(contentDetail.getContentTitle());
        binding.tvDescription.setText(contentDetail.getDescription());
        binding.tvDuration.setText(contentDetail.getDuration());
        binding.tvYear.setText(String.valueOf(contentDetail.getReleaseYear()));
        binding.tvRatings.setText(String.valueOf(contentDetail.getRatings()));


        int viewCount = contentDetail.getTotalView();
        int value;
        // Integer division: 2,400,000 shows "2m", 1,500,000 "1m", 1,999 "1k" and 999 "999".
        if (Math.abs(value = viewCount / 1000000) >= 1) {
            binding.tvView.setText(value + "m");
        } else if (Math.abs(value = viewCount / 1000) >= 1) {
            binding.tvView.setText(value + "k");
        } else {
            binding.tvView.setText(viewCount + "");
        }

        genreAdapter.updateItems(contentDetail.getGenreName());
        if (contentDetail.getCast().isEmpty()) {
            binding.titleCast.setVisibility(View.GONE);
        } else {
            binding.titleCast.setVisibility(View.VISIBLE);
            castAdapter.updateItems(contentDetail.getCast());
        }

        // Speed 1000 makes the animation reach its end almost at once, so content that is already
        // listed opens showing the finished "added" state.
        if (contentDetail.getIsAddedToWatchlist() == 1) {
            isAddedToWatchlist = true;
            binding.lottiWatchlist.setVisibility(View.VISIBLE);
            binding.lottiWatchlist.playAnimation();
            binding.lottiWatchlist.setSpeed(1000f);
        } else {
            binding.imgAddToWatchList.setVisibility(View.VISIBLE);
        }

        if (contentDetail.getMoreLikeThis().isEmpty()) {
            binding.titleMoreLikeThis.setVisibility(View.GONE);
        } else {
            binding.titleMoreLikeThis.setVisibility(View.VISIBLE);
            // Each related item whose id matches the content on screen is left out of moreList.
            for (int i = 0; i < contentDetail.getMoreLikeThis().size(); i++) {

                // skip the content that is being shown
                if (!contentId.equals(contentDetail.getMoreLikeThis().get(i).getContentId())) {
                    moreList.add(contentDetail.getMoreLikeThis().get(i));
                }
            }
            moreLikeThisAdapter.updateItems(moreList);
        }

        Log.i("TAG", "setContentDetail: " + contentDetail.getSubtitles().size());
        if (!contentDetail.getSubtitles().isEmpty()) {
            subTitlesList = contentDetail.getSubtitles();
            Log.i("TAG", "setContentDetail: " + subTitlesList.size());
        }

    }

    /**
     * Must run before onCreate attaches the adapters and before any request, since both use these
     * fields.
     */
    private void initialization() {
        disposable = new CompositeDisposable();
        sessionManager = new SessionManager(this);

        castAdapter = new ContentDetailCastAdapter();
        genreAdapter = new ContentDetailGenreAdapter();
        moreLikeThisAdapter = new HomeCatObjectAdapter();

    }

    /**
     * FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen decorations, so the header
     * image can sit under the status bar; it is applied only from KitKat on.
     */
    private void FullScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    @Override
    protected void onDestroy() {
        // Disposes requests still running, so their callbacks don't touch this closed screen.
        disposable.clear();
        super.onDestroy();
    }
}
