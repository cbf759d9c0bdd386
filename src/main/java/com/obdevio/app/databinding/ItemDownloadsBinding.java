/*
 * Exposes two image views and six text views of one inflated layout as final fields, assigned once
 * by a subclass through the constructor. Callers fill or click them directly.
 */
package com.obdevio.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDownloadsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnRemove;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvEpisodes;

  @NonNull
  public final TextView tvGenre;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuality;

  @NonNull
  public final TextView tvSeason;

  @NonNull
  public final TextView type;

  /**
   * There are eight view parameters, and each is copied into the field of the same name, so
   * callers must keep to this parameter order.
   */
  protected ItemDownloadsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnRemove, ImageView img, TextView tvEpisodes, TextView tvGenre, TextView tvName, TextView tvQuality, TextView tvSeason, TextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemove = btnRemove;
    this.img = img;
    this.tvEpisodes = tvEpisodes;
    this.tvGenre = tvGenre;
    this.tvName = tvName;
    this.tvQuality = tvQuality;
    this.tvSeason = tvSeason;
    this.type = type;
  }
}
