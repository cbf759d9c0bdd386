/*
 * Holds an ImageView and a TextView from a layout as public final fields, set once in the
 * constructor after the base ViewDataBinding receives the root.
 */
package com.obdevio.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLivetvCatItem2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvName;

  protected ItemLivetvCatItem2Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView img, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.tvName = tvName;
  }
}
