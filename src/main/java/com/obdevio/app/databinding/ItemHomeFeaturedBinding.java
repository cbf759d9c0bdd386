/*
 * Keeps direct references to an image view and four text views from one inflated layout. A
 * subclass passes them once through the constructor, and callers set the image and the four texts
 * through these fields.
 */
package com.obdevio.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHomeFeaturedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvGname;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRatings;

  @NonNull
  public final TextView tvYear;

  /**
   * Each argument is copied into the field of the same name, so the order is img, tvGname, tvName,
   * tvRatings, tvYear.
   */
  protected ItemHomeFeaturedBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView img, TextView tvGname, TextView tvName, TextView tvRatings, TextView tvYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.tvGname = tvGname;
    this.tvName = tvName;
    this.tvRatings = tvRatings;
    this.tvYear = tvYear;
  }
}
