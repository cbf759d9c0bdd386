/*
 * Exposes the layout's single ImageView as a public final field, set once by the constructor after
 * the root is passed on to ViewDataBinding.
 */
package com.obdevio.app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHomeWatchlistItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  protected ItemHomeWatchlistItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
  }
}
