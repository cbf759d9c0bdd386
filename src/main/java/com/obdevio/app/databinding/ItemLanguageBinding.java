/*
 * Keeps typed references to three views of a layout: an ImageView, a LinearLayout and a TextView.
 * Each is assigned once in the constructor after the base ViewDataBinding receives the root and
 * local field count.
 */
package com.obdevio.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLanguageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final LinearLayout lout;

  @NonNull
  public final TextView tvName;

  protected ItemLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgCheck, LinearLayout lout, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCheck = imgCheck;
    this.lout = lout;
    this.tvName = tvName;
  }
}
