/*
 * Exposes the views of the player controls layout as non-null public fields: the position and
 * duration texts, the play and pause buttons, and an ExoPlayer DefaultTimeBar for progress. A
 * subclass finds the views and passes them to the constructor, which stores them after handing the
 * root and field count to ViewDataBinding.
 */
package com.obdevio.app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

public abstract class LoutExoplayerContollersBinding extends ViewDataBinding {
  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  protected LoutExoplayerContollersBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView exoDuration, ImageButton exoPause, ImageButton exoPlay, TextView exoPosition, DefaultTimeBar exoProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exoDuration = exoDuration;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
  }
}
