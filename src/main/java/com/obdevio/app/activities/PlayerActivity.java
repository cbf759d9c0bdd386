/*
 * Full-screen video screen that picks one of two players from JSON passed in the launching intent:
 * an embedded YouTube view for YouTube sources and trailers, or a shared ExoPlayer for HLS
 * streams, progressive files and downloaded files. onCreate runs initView, initListeners and
 * initPlayer in that order, because the listeners attach to the player and progress bar that
 * initView creates, and initPlayer then parses the extras and starts playback. Subtitle choices
 * are parsed into a list that both the subtitle dialog and the controller visibility listener read
 * later. Picking one rebuilds the ExoPlayer source as a merge of video and SubRip text at the same
 * playback position. Lifecycle callbacks stop, re-prepare and release the player.
 */
package com.obdevio.app.activities;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obdevio.app.R;
import com.obdevio.app.adapters.SubtitleLanguagesAdapter;
import com.obdevio.app.databinding.ActivityPlayerBinding;
import com.obdevio.app.databinding.DialogSubtitleBinding;
import com.obdevio.app.model.ContentDetail;
import com.obdevio.app.model.Downloads;
import com.obdevio.app.model.LiveTv;
import com.obdevio.app.utils.SessionManager;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PlayerActivity extends AppCompatActivity {
    ActivityPlayerBinding binding;
    /**
     * Source of the current video, either a URL or, for YouTube, a bare video id. Later branches
     * in initPlayer overwrite it, so the last branch that runs decides what is held here.
     */
    String videoPath;
    /**
     * Raw JSON or URL extras read from the intent. Each is null when the launcher did not supply
     * it, and the null checks in initPlayer decide which branches run.
     */
    String contentSource;
    String trailerUrl;
    String subTitles;
    String liveTv;
    String download;
    /**
     * Objects parsed by Gson from the JSON extras above. modelSource also decides, in the subtitle
     * click callback and the end-of-media check, which path is taken.
     */
    ContentDetail.Data.SourceItem modelSource;
    Downloads modelDownload;
    LiveTv.DataItem.TvChannelItem modelChannel;

    SubtitleLanguagesAdapter subtitleLanguagesAdapter;
    /**
     * Rebuilt on each subtitle button click and kept as a field so the language click callback can
     * dismiss it.
     */
    private Dialog subtitlePopup;
    /**
     * Created in initView and replaced in playDownloads. Every play and subtitle method works on
     * whichever instance this field holds at the time.
     */
    ExoPlayer simpleExoPlayer;
    MediaItem mediaItem;
    DefaultDataSourceFactory dataSourceFactory;
    SessionManager sessionManager;
    ProgressBar progress;
    /**
     * Both lists are filled in the same order: entry i of subtitleLanguageList is the language
     * name of entry i of subTitlesList. While subTitlesList is empty, the subtitle button stays
     * hidden.
     */
    List<ContentDetail.Data.SubtitlesItem> subTitlesList = new ArrayList<>();
    List<String> subtitleLanguageList = new ArrayList<>();
    /**
     * Stored when playback starts so the subtitle methods can merge a text track onto the same
     * video source without rebuilding it.
     */
    HlsMediaSource hlsVideoSource;
    MediaSource videoSource;
    Uri uri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_player);
        initView();
        initListeners();
        initPlayer();
    }

    /**
     * Reads every extra and runs each branch whose extra is present, in the order live TV,
     * download, subtitles, content source, trailer. Subtitles are parsed before the content
     * source, so the play methods can already show the subtitle button and the first subtitle can
     * be applied right after playback starts.
     */
    private void initPlayer() {
        trailerUrl = getIntent().getStringExtra("trailerUrl");
        contentSource = getIntent().getStringExtra("contentSource");
        subTitles = getIntent().getStringExtra("sub_titles");
        download = getIntent().getStringExtra("downloads");
        liveTv = getIntent().getStringExtra("live_tv_model");

        if (liveTv != null) {
            modelChannel = new Gson().fromJson(liveTv, LiveTv.DataItem.TvChannelItem.class);

            // Only source types 1 and 2 are handled for channels. Any other value parses the
            // channel but plays nothing.
            if (modelChannel.getSourceType() == 1) { // Youtube
                videoPath = modelChannel.getSource();
                playByYoutubePlayer();
            } else if (modelChannel.getSourceType() == 2) { //M3U8
                videoPath = modelChannel.getSource();
                playByExoM3U8Player();
            }
        }
        if (download != null) {
            modelDownload = new Gson().fromJson(download, Downloads.class);
            // The stored directory and file name are joined with a slash. When the file is gone, a
            // toast is shown and no player view is made visible.
            File videoFile = new File(modelDownload.getPath() + "/" + modelDownload.getFileName());
            if (videoFile.exists()) {
                uri = Uri.fromFile(videoFile);
                Log.i("TAG", "onCreate: " + videoPath);
                playDownloads(uri);
            } else {
                Toast.makeText(this, getString(R.string.file_does_not_exist), Toast.LENGTH_SHORT).show();
            }

        }

        if (subTitles != null) {
            // The TypeToken keeps the generic element type, so Gson builds SubtitlesItem objects
            // rather than untyped maps.
            Type type = new TypeToken<List<ContentDetail.Data.SubtitlesItem>>() {
            }.getType();
            subTitlesList = new Gson().fromJson(subTitles, type);
            if (!subTitlesList.isEmpty()) {
                for (int i = 0; i < subTitlesList.size(); i++) {
                    subtitleLanguageList.add(subTitlesList.get(i).getLanguageName());
                    Log.i("TAG", "onCreate: " + subTitlesList.get(i).getLanguageName());
                }
                Log.i("TAG", "onCreate: " + subTitlesList.size());
            }
        } else {
            Log.i("TAG", "onCreateeeeeeeeeee: " + subTitlesList.size());
        }

        if (contentSource != null) {
            modelSource = new Gson().fromJson(contentSource, ContentDetail.Data.SourceItem.class);
            if (modelSource != null) {
                videoPath = modelSource.getSource();
                // Types 3 to 6 all take the same progressive path, and type 7 first prefixes a
                // server path. A value outside 1 to 7 plays nothing.
                switch (modelSource.getSourceType()) {
                    case 1: //Youtube
                        playYoutube();
                        break;
                    case 2: //m3u8
                        playM3u8();
                        break;
                    case 3:
                        playMOV();
                        break;
                    case 4:
                        playMp4();
                        break;
                    case 5:
                        playMkv();
                        break;
                    case 6:
                        playWebm();
                        break;
                    case 7:
                        playFile();
                        break;
                }

                // When subtitles are present, the first entry of the list is switched on at once.
                // Type 2 goes through the HLS merge and every other type through the progressive
                // merge. For example, with a list of two files, playback starts with the first
                // file's text.
                if (!subTitlesList.isEmpty()) {
                    if (modelSource.getSourceType() == 2) {
                        playExoM3U8WithSubtitles("https://app-server.example/uploads/" + subTitlesList.get(0).getSubtitleFile());
                    } else {
                        playExoWithSubtitles("https://app-server.example/uploads/" + subTitlesList.get(0).getSubtitleFile());
                    }

                }

            }
        }

        // Checked last, so a trailer replaces videoPath and shows the YouTube view even if another
        // branch already started playback.
        if (trailerUrl != null) {
            playTrailer();
        }
    }


    /**
     * Shows the player view, back button and loader before the file is prepared. The state
     * listener below hides the loader again once the player reaches ready or idle.
     */
    private void playDownloads(Uri uri) {
        binding.exoPlayerView.setVisibility(View.VISIBLE);
        binding.btnBack.setVisibility(View.VISIBLE);
        progress.setVisibility(View.VISIBLE);

        // Downloads get their own player instance with their own control and state listeners. Seek
        // steps are 10000 ms, which is 10 s each way. The default player from initView is released
        // first.
        simpleExoPlayer.release();
        simpleExoPlayer = new ExoPlayer.Builder(this)
                .setSeekBackIncrementMs(10000)
                .setSeekForwardIncrementMs(10000)
                .build();
        MediaItem mediaItem = MediaItem.fromUri(uri);

        binding.exoPlayerView.setPlayer(simpleExoPlayer);
        binding.exoPlayerView.setKeepScreenOn(true);

        simpleExoPlayer.setMediaItem(mediaItem);
        simpleExoPlayer.prepare();
        simpleExoPlayer.setPlayWhenReady(true);
        // Replaces the visibility listener set in initListeners. It toggles only the back button
        // and never shows the subtitle button.
        binding.exoPlayerView.setControllerVisibilityListener(new PlayerControlView.VisibilityListener() {
            @Override
            public void onVisibilityChange(int visibility) {
                if (visibility == View.VISIBLE) {
                    binding.btnBack.setVisibility(View.VISIBLE);
                } else {
                    binding.btnBack.setVisibility(View.GONE);
                }
            }
        });
        // Listeners added in initListeners stay on the released instance, so the same loader
        // handling is attached to the new player here.
        simpleExoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                if (playbackState == Player.STATE_IDLE)
                {
                    progress.setVisibility(View.GONE);
                    Log.i("TAG", "onPlaybackStateChanged: ideal");
                }
                if (playbackState == Player.STATE_BUFFERING)
                {
                    progress.setVisibility(View.VISIBLE);
                    Log.i("TAG", "onPlaybackStateChanged: bu");
                }
                if (playbackState == Player.STATE_READY)
                {
                    progress.setVisibility(View.GONE);
                    Log.i("TAG", "onPlaybackStateChanged: ready");
                }
                if (playbackState == Player.STATE_ENDED)
                {
                    // At the end of the media, the player is paused only when a non-YouTube
                    // content source was parsed. For a plain download, modelSource stays null
                    // unless a content source was also passed.
                    if (modelSource!=null&&modelSource.getSourceType() != 1) {
                        Log.i("TAG", "onPlaybackStateChanged: end");
                        simpleExoPlayer.pause();
                    }
                }
            }
        });
    }


    /**
     * Wires the back, subtitle and controller callbacks. It must run after initView, because it
     * adds a state listener to the player built there and reads the progress view.
     */
    private void initListeners() {
        binding.btnBack.setOnClickListener(view -> onBackPressed());

        binding.btnSubtitle.setOnClickListener(view -> {
            // A new dialog view and binding are inflated on every click. The same adapter instance
            // is reattached each time and refilled with the current language list.
            View view1 = LayoutInflater.from(PlayerActivity.this).inflate(R.layout.dialog_subtitle, null, false);
            DialogSubtitleBinding binding = DataBindingUtil.bind(view1);
            subtitlePopup = new Dialog(PlayerActivity.this);
            subtitlePopup.setContentView(view1);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            // The window attributes are copied, then sized to wrap content with a transparent
            // background, so only the dialog layout's own shape shows.
            layoutParams.copyFrom(subtitlePopup.getWindow().getAttributes());
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            subtitlePopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            subtitlePopup.getWindow().setAttributes(layoutParams);
            subtitlePopup.getWindow().getAttributes().windowAnimations = R.style.animationdialog;
            subtitlePopup.show();
            binding.rvLanguage.setAdapter(subtitleLanguagesAdapter);
            subtitleLanguagesAdapter.updateItems(subtitleLanguageList);
            // The click callback is reassigned on each opening. It relies on modelSource having
            // been parsed, because the HLS or progressive path is chosen from its source type. For
            // example, with two subtitles, position 2 loads subTitlesList entry 1.
            subtitleLanguagesAdapter.onLanguageClick = new SubtitleLanguagesAdapter.OnLanguageClick() {
                @Override
                public void onClick(int position) {
                    subtitlePopup.dismiss();
                    // Position 0 means "no subtitle"; the rest map to subTitlesList shifted by one
                    if (modelSource.getSourceType() == 2) {
                        if (position == 0) {
                            playExoM3U8WithoutSubtitle();
                        } else {
                            playExoM3U8WithSubtitles("https://app-server.example/uploads/" + subTitlesList.get(position - 1).getSubtitleFile());
                        }
                    } else {
                        if (position == 0) {
                            playExoWithoutSubtitle();
                        } else {
                            playExoWithSubtitles("https://app-server.example/uploads/" + subTitlesList.get(position - 1).getSubtitleFile());
                        }
                    }
                }
            };
        });


        // The subtitle button appears with the controls only when at least one subtitle was
        // parsed. Both buttons hide together with the controls.
        binding.exoPlayerView.setControllerVisibilityListener(new PlayerControlView.VisibilityListener() {
            @Override
            public void onVisibilityChange(int visibility) {
                if (visibility == View.VISIBLE) {
                    binding.btnBack.setVisibility(View.VISIBLE);
                    if (!subTitlesList.isEmpty()) {
                        binding.btnSubtitle.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.btnBack.setVisibility(View.GONE);
                    binding.btnSubtitle.setVisibility(View.GONE);
                }
            }
        });

        // Shows the loader only while buffering and hides it in idle and ready, so a stalled
        // stream keeps the spinner on screen.
        simpleExoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                if (playbackState == Player.STATE_IDLE)
                {
                    progress.setVisibility(View.GONE);
                    Log.i("TAG", "onPlaybackStateChanged: ideal");
                }
                if (playbackState == Player.STATE_BUFFERING)
                {
                    progress.setVisibility(View.VISIBLE);
                    Log.i("TAG", "onPlaybackStateChanged: bu");
                }
                if (playbackState == Player.STATE_READY)
                {
                    progress.setVisibility(View.GONE);
                    Log.i("TAG", "onPlaybackStateChanged: ready");
                }
                if (playbackState == Player.STATE_ENDED)
                {
                    // YouTube content (type 1) plays in the separate YouTube view, so the
                    // end-of-media pause concerns only ExoPlayer sources.
                    if (modelSource!=null&&modelSource.getSourceType() != 1) {
                        Log.i("TAG", "onPlaybackStateChanged: end");
                        simpleExoPlayer.pause();
                    }
                }
            }
        });

    }

    /**
     * Drops any merged subtitle by giving the player a plain media item for videoPath. The
     * position is read before stop and sought to after prepare; for example, switching at 65000 ms
     * resumes at 65000 ms instead of at zero.
     */
    private void playExoWithoutSubtitle() {
        long playbackPosition = simpleExoPlayer.getCurrentPosition();
        simpleExoPlayer.stop();
        mediaItem = MediaItem.fromUri(Uri.parse(videoPath));
        simpleExoPlayer.setMediaItem(mediaItem);
        simpleExoPlayer.prepare();
        simpleExoPlayer.seekTo(playbackPosition);
    }

    /**
     * Merges the progressive videoSource with a single SubRip sample source loaded from
     * subtitleUrl, then restores the position the same way as the method above. Nothing happens
     * when the subtitle list is empty.
     */
    private void playExoWithSubtitles(String subtitleUrl) {

        if (!subTitlesList.isEmpty()) {
            long playbackPosition = simpleExoPlayer.getCurrentPosition();
            simpleExoPlayer.stop();
            // Every file is tagged as English SubRip. The forced selection flag lets the default
            // track selector enable it without the user picking a text track.
            MediaItem.SubtitleConfiguration subtitle = new MediaItem.SubtitleConfiguration.Builder(Uri.parse(subtitleUrl))
                    .setMimeType(MimeTypes.APPLICATION_SUBRIP)
                    .setLanguage("en")
                    .setSelectionFlags(C.SELECTION_FLAG_FORCED)
                    .build();
            // Load errors on the subtitle are treated as end of stream, so a missing or broken
            // file leaves the video playing without text. C.TIME_UNSET leaves the duration
            // unknown.
            SingleSampleMediaSource subtitleSource =
                    new SingleSampleMediaSource.Factory(dataSourceFactory)
                            .setTreatLoadErrorsAsEndOfStream(true)
                            .createMediaSource(subtitle, C.TIME_UNSET);
            MergingMediaSource mergedSource =
                    new MergingMediaSource(videoSource, subtitleSource);
            simpleExoPlayer.setMediaSource(mergedSource);
            simpleExoPlayer.prepare();
            simpleExoPlayer.seekTo(playbackPosition);
        }
    }


    /**
     * Puts back the stored HLS source without a text track, keeping the current position.
     */
    private void playExoM3U8WithoutSubtitle() {
        long playbackPosition = simpleExoPlayer.getCurrentPosition();
        simpleExoPlayer.stop();
        simpleExoPlayer.setMediaSource(hlsVideoSource);
        simpleExoPlayer.prepare();
        simpleExoPlayer.seekTo(playbackPosition);
    }

    /**
     * Works like playExoWithSubtitles but merges onto hlsVideoSource, so playByExoM3U8Player must
     * have run first to set that field.
     */
    private void playExoM3U8WithSubtitles(String subtitleUrl) {
        if (!subTitlesList.isEmpty()) {
            long playbackPosition = simpleExoPlayer.getCurrentPosition();
            simpleExoPlayer.stop();
            MediaItem.SubtitleConfiguration subtitle = new MediaItem.SubtitleConfiguration.Builder(Uri.parse(subtitleUrl))
                    .setMimeType(MimeTypes.APPLICATION_SUBRIP)
                    .setLanguage("en")
                    .setSelectionFlags(C.SELECTION_FLAG_FORCED)
                    .build();
            SingleSampleMediaSource subtitleSource =
                    new SingleSampleMediaSource.Factory(dataSourceFactory)
                            .setTreatLoadErrorsAsEndOfStream(true)
                            .createMediaSource(subtitle, C.TIME_UNSET);
            MergingMediaSource mergedSource =
                    new MergingMediaSource(hlsVideoSource, subtitleSource);
            simpleExoPlayer.setMediaSource(mergedSource);
            simpleExoPlayer.prepare();
            simpleExoPlayer.seekTo(playbackPosition);
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback and its loading while the screen is in the background. onResume prepares
        // again and continues.
        if (simpleExoPlayer != null) simpleExoPlayer.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs after onCreate, so a source that initPlayer already prepared is prepared
        // again here before play is called.
        if (simpleExoPlayer != null) {
            simpleExoPlayer.prepare();
            simpleExoPlayer.play();
        }
    }

    @Override
    protected void onDestroy() {
        // Also covers a rotation or a finish that does not come through back.
        if (simpleExoPlayer != null) simpleExoPlayer.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity first, and the player is then stopped and
        // released.
        super.onBackPressed();
        if (simpleExoPlayer != null) {
            simpleExoPlayer.stop();
            simpleExoPlayer.release();
        }
    }

    /**
     * Builds the default player with 10000 ms (10 s) seek steps and hides both player views and
     * both buttons until a play method reveals the one it needs. It also creates the data source
     * factory used for HLS and subtitle sources.
     */
    private void initView() {
        noStatusBar();
        sessionManager = new SessionManager(this);
        progress = findViewById(R.id.loader);

        subtitleLanguagesAdapter = new SubtitleLanguagesAdapter();


        simpleExoPlayer = new ExoPlayer.Builder(this)
                .setSeekBackIncrementMs(10000)
                .setSeekForwardIncrementMs(10000)
                .build();
        binding.youtubePlayerView.setVisibility(View.GONE);
        binding.exoPlayerView.setVisibility(View.GONE);
        binding.btnBack.setVisibility(View.GONE);
        binding.btnSubtitle.setVisibility(View.GONE);

        dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "app"));


        // The stored subtitle index is reset to 0 each time this screen is created.
        sessionManager.saveIntValue("subtitle_position", 0);


    }

    /**
     * Type 7 sources hold a path relative to the server uploads folder, so the base is prepended.
     * The other progressive types use the source as given.
     */
    private void playFile() {
        videoPath = "https://app-server.example/uploads/" + modelSource.getSource();
        playByExoPlayer();
    }

    private void playWebm() {
        playByExoPlayer();
    }

    private void playMkv() {
        playByExoPlayer();
    }

    private void playMp4() {
        playByExoPlayer();
    }

    private void playMOV() {
        playByExoPlayer();
    }

    private void playM3u8() {
        playByExoM3U8Player();
    }

    /**
     * Also used for live TV channels of type 2. hlsVideoSource is built even when videoPath is
     * null, but the player is attached and started only when a path exists.
     */
    private void playByExoM3U8Player() {
        binding.btnBack.setVisibility(View.VISIBLE);
        Log.i("TAG", "playByExoPlayer: " + subTitlesList.size());
        if (!subTitlesList.isEmpty()) {
            binding.btnSubtitle.setVisibility(View.VISIBLE);
        }
        binding.exoPlayerView.setVisibility(View.VISIBLE);
        progress.setVisibility(View.VISIBLE);

        MediaItem mediaItem = new MediaItem.Builder().setUri(videoPath).build();

        hlsVideoSource =
                new HlsMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(mediaItem);

        if (videoPath != null) {
            binding.exoPlayerView.setPlayer(simpleExoPlayer);
            binding.exoPlayerView.setKeepScreenOn(true);
            simpleExoPlayer.setMediaSource(hlsVideoSource);
            simpleExoPlayer.prepare();
            simpleExoPlayer.setPlayWhenReady(true);
        }
    }

    /**
     * Two sources come from videoPath. videoSource is built with a plain HTTP data source and kept
     * for subtitle merging. A separate MediaItem is what the player actually plays until a
     * subtitle is picked.
     */
    private void playByExoPlayer() {
        binding.btnBack.setVisibility(View.VISIBLE);
        Log.i("TAG", "playByExoPlayer: " + subTitlesList.size());
        if (!subTitlesList.isEmpty()) {
            binding.btnSubtitle.setVisibility(View.VISIBLE);
        }
        binding.exoPlayerView.setVisibility(View.VISIBLE);
        progress.setVisibility(View.VISIBLE);

        MediaItem mediaItem = new MediaItem.Builder().setUri(videoPath).build();
        DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory();
        videoSource = new ProgressiveMediaSource.Factory(httpDataSourceFactory).createMediaSource(mediaItem);

        if (videoPath != null) {

            MediaItem mediaItem_ = MediaItem.fromUri(Uri.parse(videoPath));

            binding.exoPlayerView.setPlayer(simpleExoPlayer);
            binding.exoPlayerView.setKeepScreenOn(true);

            simpleExoPlayer.setMediaItem(mediaItem_);
            simpleExoPlayer.prepare();
            simpleExoPlayer.setPlayWhenReady(true);
        }
    }

    private void playYoutube() {
        playByYoutubePlayer();
    }

    /**
     * Hides the ExoPlayer buttons, reduces videoPath to a video id, and loads it in the YouTube
     * view once that view reports ready.
     */
    private void playByYoutubePlayer() {
        binding.btnBack.setVisibility(View.GONE);
        binding.btnSubtitle.setVisibility(View.GONE);
        // Reduce a YouTube URL to the bare video id
        if (videoPath.toLowerCase(Locale.ROOT).contains("https://www.youtube.com/watch?v=")) {
            videoPath = videoPath.replace("https://www.youtube.com/watch?v=", "");
        }
        if (videoPath.toLowerCase(Locale.ROOT).contains("https://youtu.be/")) {
            videoPath = videoPath.replace("https://youtu.be/", "");
        }
        // For example, after the prefix is removed, abc123&t=42s splits on t= into abc123&, and
        // removing & leaves abc123. A short-link remainder abc123?t=10 ends as abc123 once the ?
        // is removed.
        String[] parts = videoPath.split("t=");
        videoPath = parts[0];
        videoPath = videoPath.replace("&", "");

        //Check for "?"
        videoPath = videoPath.replace("?", "");

        binding.youtubePlayerView.setVisibility(View.VISIBLE);
        // A new listener is added on each call. loadVideo starts at second 0, and any player error
        // is logged and shown as a toast.
        binding.youtubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                super.onReady(youTubePlayer);
                youTubePlayer.loadVideo(videoPath, 0);
            }

            @Override
            public void onError(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerError error) {
                super.onError(youTubePlayer, error);
                Log.i("TAG", "onError: " + error.toString());
                Toast.makeText(PlayerActivity.this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Trailers always go to the YouTube path, whatever form the URL has.
     */
    private void playTrailer() {
        videoPath = trailerUrl;
        playByYoutubePlayer();
    }

    /**
     * FLAG_FULLSCREEN hides the status bar for this window. It is set in initView before any
     * player view is shown.
     */
    private void noStatusBar() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
