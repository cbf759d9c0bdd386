/*
 * Holds typed references to the channel-by-category screen's back button, progress bar, list and
 * name text. They are set once in the constructor and never reassigned.
 */
package com.obdevio.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityChannelByCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvName;

  /**
   * The subclass supplies these views after picking them out of its mapped views array by slot.
   */
  protected ActivityChannelByCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack, ProgressBar progress, RecyclerView rv, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.progress = progress;
    this.rv = rv;
    this.tvName = tvName;
  }
}
