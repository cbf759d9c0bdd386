/*
 * Holds typed references to two ImageViews, one of them the btnRemove field, and a TextView of a
 * layout. All three are assigned once in the constructor after the base ViewDataBinding receives
 * the root.
 */
package com.obdevio.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemWatchlistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnRemove;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvName;

  protected ItemWatchlistBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnRemove, ImageView img, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemove = btnRemove;
    this.img = img;
    this.tvName = tvName;
  }
}
