/*
 * Holds a RecyclerView and a TextView of a layout as public final fields, both set once in the
 * constructor; nothing here sets the list's adapter or the text.
 */
package com.obdevio.app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemLivetvCatItem1Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvChannels;

  @NonNull
  public final TextView tvName;

  protected ItemLivetvCatItem1Binding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvChannels, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvChannels = rvChannels;
    this.tvName = tvName;
  }
}
