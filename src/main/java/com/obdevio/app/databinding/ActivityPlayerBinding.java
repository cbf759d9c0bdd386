/*
 * Holds typed references to the player screen's back button, subtitle button, ExoPlayer view,
 * loading spinner and YouTube player view. They are set once in the constructor.
 */
package com.obdevio.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public abstract class ActivityPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnSubtitle;

  @NonNull
  public final PlayerView exoPlayerView;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * The subclass passes these views in after taking them from its mapped array. Each argument must
   * be an instance of the declared class, such as the ExoPlayer PlayerView.
   */
  protected ActivityPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack, TextView btnSubtitle, PlayerView exoPlayerView, ProgressBar loader, YouTubePlayerView youtubePlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSubtitle = btnSubtitle;
    this.exoPlayerView = exoPlayerView;
    this.loader = loader;
    this.youtubePlayerView = youtubePlayerView;
  }
}
