/*
 * Shows one series for the content id passed in the launching intent: a single detail request
 * fills the header, the season, genre and episode lists and the watchlist state, and only then are
 * the click and scroll listeners attached. Tapping a season swaps the episode list and trailer;
 * tapping an episode opens a source sheet whose callbacks start the player, show a premium dialog,
 * or start a PRDownloader download that is tracked in the tapped row's binding and in
 * SessionManager. Every network call goes through one CompositeDisposable, so a clear() made
 * before one request also cancels any other still in flight. The dMap field gathers metadata from
 * setContentDetail and from season and episode taps, and it is read when a download completes to
 * build the stored Downloads record.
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
import com.obdevio.app.adapters.ContentDetailEpisodeAdapter;
import com.obdevio.app.adapters.ContentDetailGenreAdapter;
import com.obdevio.app.adapters.ContentDetailSeasonCountAdapter;
import com.obdevio.app.bottomSheets.BottomSheetContentSource;
import com.obdevio.app.databinding.ActivitySeriesDetailBinding;
import com.obdevio.app.databinding.DialogPremiumBinding;
import com.obdevio.app.databinding.ItemContentSourceBinding;
import com.obdevio.app.model.ContentDetail;
import com.obdevio.app.model.Downloads;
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

public class SeriesDetailActivity extends AppCompatActivity {
    /**
     * Sent as the first argument of every RetrofitClient service call on this screen.
     */
    private static final String KEY = "YOUR_API_KEY";
    /**
     * Base prefix joined with poster file names and with the file name of type-7 sources.
     */
    private static final String IMG_LINK_SINGLE_IMAGE = "https://media.example/uploads/";

    ActivitySeriesDetailBinding binding;
    CompositeDisposable disposable;
    ContentDetailSeasonCountAdapter seasonCountAdapter;
    ContentDetailGenreAdapter genreAdapter;
    ContentDetailEpisodeAdapter episodeAdapter;
    List<String> genreList = new ArrayList<>();
    /**
     * Guards the watchlist button: set true in a request's doOnSubscribe and back to false on
     * terminate, error or dispose, so taps during a request are ignored.
     */
    boolean isLoading = false;
    String contentId;
    /**
     * Chooses between the add and remove calls on a watchlist tap; seeded from the detail response
     * and flipped only on a 200 reply.
     */
    boolean isAddedToWatchlist = false;
    SessionManager sessionManager;
    /**
     * Starts as the first season's trailer and is replaced on each season tap; a null value makes
     * the trailer button show a toast instead of opening the player.
     */
    String trailerUrl;
    /**
     * One-based season number, position + 1 from the season adapter; the default of 1 matches the
     * first season shown at load.
     */
    int seasonCount = 1;
    /**
     * One-based position of the last tapped episode within the current season, copied into dMap
     * for the download record.
     */
    int episodeCount;
    /**
     * Replaced by the tapped episode's subtitles and sent to the player as JSON along with the
     * chosen source.
     */
    List<ContentDetail.Data.SubtitlesItem> subTitlesList = new ArrayList<>();
    /**
     * Rebuilt on every showPremiumPopup call, so it holds only the most recent dialog.
     */
    Dialog dialogPremium;
    private MyInterstitialAds interestitialAds;
    /**
     * Lets only one download run at a time: true from the start of startDownload until completion
     * or error.
     */
    boolean isDownloading = false;
    Dialog dialogWatchAd;
    private MyRewardAds rewardAd;
    /**
     * Id returned by PRDownloader for the latest download, used by the row's pause and resume
     * icons and saved to the session.
     */
    int downloadID;
    boolean rewardEarned = false;
    // Metadata of the current content, handed to the source sheet and stored with downloads
    HashMap<String, Object> dMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_series_detail);
        FullScreen();
        // Must run before the setAdapter calls and before getContentDetail, because it creates the
        // adapters, the disposable and the session manager they use.
        initialization();
        interestitialAds = new MyInterstitialAds(this);
        rewardAd = new MyRewardAds(this);
        binding.rvSeason.setAdapter(seasonCountAdapter);
        binding.rvGenere.setAdapter(genreAdapter);
        binding.rvEpisodes.setAdapter(episodeAdapter);
        // When this extra is absent no request is made, so the screen stays empty and setListeners
        // never runs.
        contentId = getIntent().getStringExtra("Branch_contentID");
        if (contentId!=null){
            getContentDetail();
        }

        // Genre chips are laid out in rows that wrap and are centered, on both axes, instead of in
        // a single scrolling line.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.CENTER);
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
        binding.rvGenere.setLayoutManager(flexboxLayoutManager);
    }

    /**
     * Loads the detail once, showing the progress overlay while the request runs. Only a non-null
     * 200 response with data fills the screen and attaches the listeners, so the listener lambdas
     * can capture that data. A non-200 reply hides the overlay with no message.
     */
    private void getContentDetail() {
        // Needs a user already stored in SessionManager, because the user id is read while the
        // request is built.
        disposable.add(RetrofitClient.getService().getContentDetail(KEY, sessionManager.getUser().getUserId(), contentId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    binding.loutProgress.setVisibility(View.VISIBLE);
                })
                .doOnTerminate(() -> {
                    binding.loutProgress.setVisibility(View.GONE);
                })
                .doOnError(throwable -> {
                    // An error triggers both this callback and doOnTerminate, so the overlay is
                    // hidden either way and the toast appears only on failure.
                    binding.loutProgress.setVisibility(View.GONE);
                    Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                })
                .subscribe((response, throwable) -> {
                    if (response != null){
                        if (response.getStatus() == 200){
                            if (response.getData() != null){
                                setContentDetail(response.getData());
                                setListeners(response.getData());
                            }
                        }

                    }
                }));
    }

    /**
     * Compares the view's bottom edge, from getY (relative to its parent) plus height, with the
     * top of the scroll view's visible rect. It returns false only once the view has scrolled
     * wholly above the top. Example: y 300 and height 60 give bottom 360, and a scroll top of 400
     * gives false. A view below the visible area still counts as visible.
     */
    private boolean isViewVisible(View view) {
        Rect scrollBounds = new Rect();
        binding.scrollView.getDrawingRect(scrollBounds);
        float bottom = view.getY() + view.getHeight();
        return !(scrollBounds.top > bottom);
    }

    /**
     * Reports a share to the server and only logs the reply message on 200. It clears the shared
     * disposable first, so any other request on this screen is cancelled.
     */
    private void increaseShare() {
        disposable.clear();
        disposable.add(RetrofitClient.getService().increaseContentShare(KEY, contentId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .doOnTerminate(() -> {
                })
                .doOnError(throwable -> {
                })
                .subscribe((response, throwable) -> {
                    if (response != null){
                        if (response.getStatus() == 200){
                            Log.i("TAG", "increaseDownloads: "+response.getMessage());
                        }
                    }
                }));
    }

    /**
     * Attaches listeners that depend on the loaded data. The season callback indexes
     * data.getSeason() by adapter position, so the adapter must list the seasons in the same
     * order.
     */
    private void setListeners(ContentDetail.Data data) {

        binding.btnTrailer.setOnClickListener(view -> {
            if (trailerUrl!=null) {
                Intent intent = new Intent(SeriesDetailActivity.this, PlayerActivity.class);
                intent.putExtra("trailerUrl", trailerUrl);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
            } else {
                Toast.makeText(this, getString(R.string.trailer_not_found), Toast.LENGTH_SHORT).show();
            }
        });

        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            // Total scroll range, read on the first callback
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The scroll range is read once, on the first callback, and kept for the life of
                // the listener.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // Fade the header image as the app bar collapses
                if (scrollRange + verticalOffset != -1) {
                    // The sum is the number of pixels left before the bar is fully collapsed,
                    // scaled by 100 px. Example: a range of 400 and an offset of -350 give 50 /
                    // 100, an alpha of 0.5; an offset of -400 gives 0.
                    binding.loutImage.setAlpha(((float) (scrollRange + verticalOffset) / 100));
                }

            }

        });

        // The cast picks NestedScrollView's own listener type, since the lambda would otherwise
        // match more than one setOnScrollChangeListener overload.
        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (!isViewVisible(binding.tvMovieName)) {
                // Selecting the toolbar title starts its marquee if the layout uses that ellipsize
                // mode, and it is shown only while the large name is scrolled off the top.
                binding.tvTitle.setSelected(true);
                binding.tvTitle.setVisibility(View.VISIBLE);
            } else {
                binding.tvTitle.setVisibility(View.GONE);
            }
        });

        binding.btnBack.setOnClickListener(view -> {
            onBackPressed();
        });

        // Taps are dropped while a watchlist request is in flight, so a quick double tap can't
        // send both add and remove.
        binding.btnAddToWatchList.setOnClickListener(view -> {
            if (!isLoading) {
                if (isAddedToWatchlist) {
                    removeFromWatchlistList();
                } else {
                    addWatchList();
                }
            }
        });

        seasonCountAdapter.setOnItemClick((item, position) -> {
            // The trailer and episode list follow the tapped season, and dMap's season_count is
            // updated, so a later download records the season that was tapped. Example: position 2
            // gives season 3.
            trailerUrl = data.getSeason().get(position).getTrailerUrl();
            episodeAdapter.updateItems(data.getSeason().get(position).getEpisodes());
            seasonCount = position + 1;
            dMap.put("season_count",seasonCount);

            Log.i("TAG", "setListeners: s : " + seasonCount);
            });

        // An episode tap always comes before the source sheet opens, so episode_count is in dMap
        // before any download can complete. The interstitial is asked to show before the sheet
        // appears.
        episodeAdapter.setOnEpisodeClick(((item, position) -> {
            subTitlesList = item.getSubtitles();
            episodeCount = position + 1;
            dMap.put("episode_count",episodeCount);
            interestitialAds.showAds();
            Log.i("TAG", "setListeners:E: " + episodeCount);
            BottomSheetContentSource contentSource = new BottomSheetContentSource(new BottomSheetContentSource.OnSourceClick() {
                @Override
                public void onPendingDownLoad(int position, ContentDetail.Data.SourceItem item, ItemContentSourceBinding adapterBinding) {
                    // Clears the flag so startDownload's guard lets this pending download start.
                    isDownloading=false;
                    startDownload(item,adapterBinding);
                }

                @Override
                public void onDismiss() {

                }

                @Override
                public void onClick(ContentDetail.Data.SourceItem item, ItemContentSourceBinding adapterBinding) {
                    // Access type 1 plays directly and type 2 shows the premium dialog; any other
                    // value does nothing.
                    if (item.getAccessType() == 1) {
                        increaseView();
                        Intent intent = new Intent(SeriesDetailActivity.this, PlayerActivity.class);
                        // The source and subtitles travel as Gson JSON strings, so PlayerActivity
                        // has to parse them back into the same model shapes.
                        intent.putExtra("contentSource", new Gson().toJson(item));
                        intent.putExtra("sub_titles", new Gson().toJson(subTitlesList));
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(intent);
                    } else if (item.getAccessType() == 2) {
                        showPremiumPopup();
                    }
                }

                @Override
                public void onDownloadClick(ContentDetail.Data.SourceItem item, ItemContentSourceBinding adapterBinding) {
                    // Type 1 counts the download on the server and then starts it; type 2 shows
                    // the premium dialog; other values are ignored.
                    if (item.getAccessType() == 1) {
                        increaseDownloads();
                        startDownload(item,adapterBinding);
                    }
                    if (item.getAccessType() == 2) {
                        showPremiumPopup();
                    }

                }
            }, item.getSources(),dMap);
            contentSource.show(getSupportFragmentManager(), contentSource.getClass().getSimpleName());
        }));

    }

    /**
     * Uses the app's external files directory when external storage is mounted, otherwise the
     * internal files directory; the result is both the download target and the path saved with the
     * record.
     */
    public String getPath() {
        String path = "";
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            path = getExternalFilesDir(null).getPath();
        } else {
            path = getFilesDir().getPath();
        }
        return path;
    }
    /**
     * Starts one download for the chosen source and drives the row's icons and progress bar from
     * PRDownloader callbacks. On completion it stores a Downloads record built from dMap. If a
     * download is already running it only shows a toast.
     */
    private void startDownload(ContentDetail.Data.SourceItem model, ItemContentSourceBinding adapterBinding) {
        if(!isDownloading){
            // The row's pause and resume icons act on whatever downloadID holds when they are
            // tapped, and only while isDownloading is true.
            adapterBinding.imgPause.setOnClickListener(view -> {
                if (isDownloading){
                    PRDownloader.pause(downloadID);
                }
            });
            adapterBinding.imgPlay.setOnClickListener(view -> {
                if (isDownloading){
                    PRDownloader.resume(downloadID);
                }
            });

            // The pending flag and source are saved before the request starts; is_download_pending
            // goes back to false only in onDownloadComplete.
            model.isDownloadPending=true;
            sessionManager.saveBooleanValue("is_download_pending",true);
            sessionManager.saveStringValue("download_pending_model_source",model.getSource());
            Log.i("TAG", "startDownload: "+sessionManager.getStringValue("download_pending_model_source"));
            isDownloading = true;
            String url;
            // Source type 7 is a file name relative to the uploads folder
            if(model.getSourceType() == 7){
                url = IMG_LINK_SINGLE_IMAGE+model.getSource();
            }else{
                url= model.getSource();
            }
            // The name is taken from the URL, with no content-disposition header; a URL ending in
            // ep1.mp4 yields ep1.mp4.
            String file_name = URLUtil.guessFileName(url, null, MimeTypeMap.getFileExtensionFromUrl(url));
            String path = getPath();
            // Enabling the database lets PRDownloader keep download state for resuming; both
            // timeouts are 30 seconds.
            PRDownloaderConfig config = PRDownloaderConfig.newBuilder()
                    .setDatabaseEnabled(true)
                    .setReadTimeout(30_000)
                    .setConnectTimeout(30_000).build();
            // The downloader is initialized again on every call, before download() is built.
            PRDownloader.initialize(SeriesDetailActivity.this, config);

            downloadID = PRDownloader.download(url, path, file_name)
                    .build()
                    .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                        @Override
                        public void onStartOrResume() {
                            // This runs on the first start and again after each resume, so the
                            // toast repeats and the bar goes back to 0 until the next progress
                            // callback.
                            isDownloading = true;
                            Toast.makeText(SeriesDetailActivity.this, getString(R.string.download_started), Toast.LENGTH_SHORT).show();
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
                            // After a pause only the play icon is shown, and its listener resumes
                            // the same downloadID.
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
                            // Long arithmetic keeps currentBytes * 100 from overflowing on large
                            // files, and an unknown or zero total gives 0. Example: 25,000,000 of
                            // 100,000,000 bytes gives 25.
                            long percentage = progress.totalBytes > 0 ? progress.currentBytes * 100 / progress.totalBytes : 0;
                            Log.i("TAG", "onProgress: "+percentage);
                            adapterBinding.progress.setProgress((int) percentage);
                        }
                    }).start(new OnDownloadListener() {
                        @Override
                        public void onDownloadComplete() {
                            // Clears the pending state, shows the check icon and saves a Downloads
                            // record; path and file_name are the values captured when this
                            // download was started.
                            sessionManager.saveBooleanValue("is_download_pending",false);
                            model.isDownloadPending=false;
                            isDownloading = false;
                            Toast.makeText(SeriesDetailActivity.this, getString(R.string.download_completed), Toast.LENGTH_SHORT).show();
                            adapterBinding.progress.setVisibility(View.GONE);
                            adapterBinding.imgPlay.setVisibility(View.GONE);
                            adapterBinding.imgPause.setVisibility(View.GONE);
                            adapterBinding.imgCheck.setVisibility(View.VISIBLE);
                            model.isDownloaded = true;
                            Downloads download = new Downloads();
                            download.setTitle((String) dMap.get("name"));
                            download.setGenre((String) dMap.get("genre"));
                            download.setType((Integer) dMap.get("Branch_contentType"));
                            // Content type 2 is treated here as a series, so only then are the
                            // season and episode numbers copied from dMap.
                            if ((Integer) dMap.get("Branch_contentType") == 2) {
                                download.setSeasonCount((Integer) dMap.get("season_count"));
                                download.setEpisodeCount((Integer) dMap.get("episode_count"));
                            }
                            download.setImage((String) dMap.get("image"));
                            download.setQuality(model.getSourceQuality());
                            download.setPath(path);
                            download.setFileName(file_name);
                            download.setSource(model.getSource());
                            sessionManager.addToDownloads(download);
                        }

                        @Override
                        public void onError(com.downloader.Error error) {
                            Log.i("TAG", "onError: "+error.getServerErrorMessage());
                            // Frees the single download slot and puts the download icon back so
                            // the user can try again.
                            isDownloading = false;
                            adapterBinding.progress.setVisibility(View.GONE);
                            adapterBinding.imgPause.setVisibility(View.GONE);
                            adapterBinding.imgDownload.setVisibility(View.VISIBLE);
                            Toast.makeText(SeriesDetailActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                    });
            // The id is saved right after the download is started, so the session holds the id of
            // the latest download.
            sessionManager.saveIntValue("pending_download_id",downloadID);

        } else {
            // Shown when a download is already running on this screen.
            Toast.makeText(this, R.string.another_contant_downloadimg, Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Builds a new dialog on each call, sized to wrap its content over a transparent window
     * background so the layout's own shape shows. Subscribe opens ProTripayActivity and then
     * dismisses; cancel only dismisses.
     */
    private void showPremiumPopup() {
        View view = LayoutInflater.from(SeriesDetailActivity.this).inflate(R.layout.dialog_premium_, null);
        DialogPremiumBinding dialogBinding = DataBindingUtil.bind(view);
        dialogPremium = new Dialog(SeriesDetailActivity.this);
        dialogPremium.setContentView(view);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialogPremium.getWindow().getAttributes());
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogPremium.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogPremium.getWindow().setAttributes(layoutParams);
        dialogPremium.getWindow().getAttributes().windowAnimations = R.style.animationdialog;
        dialogPremium.show();
        dialogBinding.btnSubscribe.setOnClickListener(view1 -> {
            startActivity(new Intent(SeriesDetailActivity.this, ProTripayActivity.class));
            dialogPremium.dismiss();
        });
        dialogBinding.btnCancel.setOnClickListener(view1 -> {
            dialogPremium.dismiss();
        });
    }
    /**
     * Reports a view before playback starts; the reply is only logged, and errors end in the empty
     * doOnError with no message to the user.
     */
    private void increaseView() {
        disposable.clear();
        disposable.add(RetrofitClient.getService().increaseContentView(KEY, contentId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .doOnTerminate(() -> {
                })
                .doOnError(throwable -> {
                })
                .subscribe((response, throwable) -> {
                    if (response != null){
                        if (response.getStatus() == 200){
                            Log.i("TAG", "increaseDownloads: "+response.getMessage());
                        }
                    }
                }));
    }

    /**
     * Reports a download before it starts, handled the same way as the view count: the reply is
     * only logged and failures are silent.
     */
    private void increaseDownloads() {
        disposable.clear();
        disposable.add(RetrofitClient.getService().increaseContentDownload(KEY, contentId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .doOnTerminate(() -> {
                })
                .doOnError(throwable -> {
                })
                .subscribe((response, throwable) -> {
                    if (response != null){
                        if (response.getStatus() == 200){
                            Log.i("TAG", "increaseDownloads: "+response.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Shows a spinner while the request runs. A 200 reply marks the content as not on the
     * watchlist and shows the add icon. Any other reply, or none, shows the animation again with a
     * toast.
     */
    private void removeFromWatchlistList() {
        if (!isLoading) {
            disposable.clear();
            disposable.add(RetrofitClient.getService().removeFromWatchList(KEY, sessionManager.getUser().getUserId(), contentId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .unsubscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> {
                        binding.imgAddToWatchList.setVisibility(View.GONE);
                        binding.lottiWatchlist.setVisibility(View.GONE);
                        binding.progressWatchlist.setVisibility(View.VISIBLE);
                        isLoading = true;
                    })
                    .doOnTerminate(() -> {
                        binding.progressWatchlist.setVisibility(View.GONE);
                        isLoading = false;
                    })
                    .doOnError(throwable -> {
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
                        if (response != null) {
                            if (response.getStatus() == 200) {
                                isAddedToWatchlist = false;
                                binding.imgAddToWatchList.setVisibility(View.VISIBLE);
                            } else {
                                binding.lottiWatchlist.setVisibility(View.VISIBLE);
                                Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            binding.lottiWatchlist.setVisibility(View.VISIBLE);
                            Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                    }));
        }
    }

    /**
     * The isLoading check is left to the click listener here. A 200 reply marks the content as
     * added and plays the animation at double speed; any other reply brings back the add icon with
     * a toast.
     */
    private void addWatchList() {
        disposable.clear();
        disposable.add(RetrofitClient.getService().addWatchList(KEY, sessionManager.getUser().getUserId(), contentId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    binding.lottiWatchlist.setVisibility(View.GONE);
                    binding.imgAddToWatchList.setVisibility(View.GONE);
                    binding.progressWatchlist.setVisibility(View.VISIBLE);
                    isLoading = true;
                })
                .doOnTerminate(() -> {
                    binding.progressWatchlist.setVisibility(View.GONE);
                    isLoading = false;
                })
                .doOnError(throwable -> {
                    binding.imgAddToWatchList.setVisibility(View.VISIBLE);
                    binding.progressWatchlist.setVisibility(View.GONE);
                    isLoading = false;
                    Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                })
                // A play or download tap clears the requests in flight; this one then shows its
                // earlier state again and frees the button.
                .doOnDispose(() -> {
                    binding.imgAddToWatchList.setVisibility(View.VISIBLE);
                    binding.progressWatchlist.setVisibility(View.GONE);
                    isLoading = false;
                })
                .subscribe((response, throwable) -> {
                    if (response != null) {
                        if (response.getStatus() == 200) {
                            isAddedToWatchlist = true;
                            binding.lottiWatchlist.setVisibility(View.VISIBLE);
                            binding.lottiWatchlist.playAnimation();
                            binding.lottiWatchlist.setSpeed(2);

                        } else {
                            binding.imgAddToWatchList.setVisibility(View.VISIBLE);
                            Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        binding.imgAddToWatchList.setVisibility(View.VISIBLE);
                        Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                }));

    }


    /**
     * Fills the screen from the response and rebuilds dMap, so each load starts with fresh
     * metadata. It assumes at least one season, since index 0 supplies the first trailer and
     * episode list.
     */
    private void setContentDetail(ContentDetail.Data contentData) {
        dMap=new HashMap<>();
        // Glide is not started for an activity that is already finishing.
        if(!isFinishing()){
            Glide.with(this)
                    .load(IMG_LINK_SINGLE_IMAGE + contentData.getVerticlePoster())
                    .into(binding.img);
        }
        dMap.put("name",contentData.getContentTitle());
        dMap.put("Branch_contentType",contentData.getContentType());
        // The genre list's toString gives "[Drama, Crime]", and stripping the brackets stores
        // "Drama, Crime".
        dMap.put("genre",contentData.getGenreName().toString().replace("[", "").replace("]", ""));
        dMap.put("image",contentData.getHorizontalPoster());
        // Seeds season_count with the current seasonCount, normally 1, so a download made before
        // any season tap records the first season.
        dMap.put("season_count",seasonCount);
        binding.tvMovieName.setText(contentData.getContentTitle());
        binding.tvTitle.setText(contentData.getContentTitle());
        binding.tvDescription.setText(contentData.getDescription());
        binding.tvDuration.setText(contentData.getDuration());
        binding.tvYear.setText(String.valueOf(contentData.getReleaseYear()));
        binding.tvRatings.setText(String.valueOf(contentData.getRatings()));
        binding.tvView.setText(String.valueOf(contentData.getTotalView()));
        // A single season uses the singular label and any other count the plural. Example: 3
        // seasons shows 3 followed by the plural suffix.
        if (contentData.getSeason().size()==1) {
            binding.seasonTitle.setText(getString(R.string.season));
        } else {
            binding.seasonTitle.setText(getString(R.string.seasons));
        }
        if (contentData.getSeason().size()>1){
            binding.tvSeason.setText(contentData.getSeason().size() + getString(R.string.space_seasons));
        } else {
            binding.tvSeason.setText(contentData.getSeason().size() + getString(R.string.space_season));
        }
        trailerUrl = contentData.getSeason().get(0).getTrailerUrl();
        seasonCountAdapter.updateItems(contentData.getSeason());
        genreAdapter.updateItems(contentData.getGenreName());
        episodeAdapter.updateItems(contentData.getSeason().get(0).getEpisodes());
        if (contentData.getIsAddedToWatchlist() == 1) {
            isAddedToWatchlist = true;
            binding.lottiWatchlist.setVisibility(View.VISIBLE);
            binding.lottiWatchlist.playAnimation();
            // A very high speed makes an already-added state land on the animation's last frame
            // almost at once, unlike the speed of 2 used after a user tap.
            binding.lottiWatchlist.setSpeed(1000);
        } else {
            binding.imgAddToWatchList.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Creates the shared disposable, the session manager and the three adapters.
     */
    private void initialization() {
        disposable = new CompositeDisposable();
        sessionManager = new SessionManager(this);
        seasonCountAdapter = new ContentDetailSeasonCountAdapter();
        genreAdapter = new ContentDetailGenreAdapter();
        episodeAdapter = new ContentDetailEpisodeAdapter();
    }

    private void FullScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Lets the window draw outside the usual screen limits, such as under the status bar;
            // it is applied only on KitKat and later.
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
