/*
 * Holds typed references to the downloads screen's back button, list and no-downloads text. They
 * are assigned once in the constructor.
 */
package com.obdevio.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityDownloadesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvNoDownloads;

  /**
   * The views come in from the subclass, taken from its mapped array.
   */
  protected ActivityDownloadesBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack, RecyclerView rv, TextView tvNoDownloads) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.rv = rv;
    this.tvNoDownloads = tvNoDownloads;
  }
}
