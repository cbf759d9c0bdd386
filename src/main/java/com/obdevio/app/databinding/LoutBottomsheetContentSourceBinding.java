/*
 * Holds an ImageView, a RecyclerView and a TextView of a layout as public final fields. They are
 * assigned once in the constructor after the base ViewDataBinding receives the root, and nothing
 * here sets the list's adapter or the text.
 */
package com.obdevio.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LoutBottomsheetContentSourceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RecyclerView rvSource;

  @NonNull
  public final TextView tvNoData;

  protected LoutBottomsheetContentSourceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnClose, RecyclerView rvSource, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.rvSource = rvSource;
    this.tvNoData = tvNoData;
  }
}
