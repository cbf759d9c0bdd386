/*
 * Exposes four image views, a progress bar and two text views from one inflated layout as final
 * fields. A subclass passes them in once through the constructor, and callers show or hide them
 * and set their values directly.
 */
package com.obdevio.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemContentSourceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ImageView imgPause;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvQuality;

  @NonNull
  public final TextView tvType;

  /**
   * Each argument is stored in the field of the same name, so a caller must pass the views in this
   * exact parameter order.
   */
  protected ItemContentSourceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgCheck, ImageView imgDownload, ImageView imgPause, ImageView imgPlay, ProgressBar progress, TextView tvQuality, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCheck = imgCheck;
    this.imgDownload = imgDownload;
    this.imgPause = imgPause;
    this.imgPlay = imgPlay;
    this.progress = progress;
    this.tvQuality = tvQuality;
    this.tvType = tvType;
  }
}
