/*
 * Holds typed references to the genre screen's back button, progress bar, list, shimmer frame,
 * name text and no-content text. They are set once in the constructor and never reassigned.
 */
package com.obdevio.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityContentByGenreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final FrameLayout shimmer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoContent;

  /**
   * The subclass passes these views in after taking them from its mapped array; the argument order
   * is fixed here, not taken from the layout.
   */
  protected ActivityContentByGenreBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack, ProgressBar progress, RecyclerView rv, FrameLayout shimmer, TextView tvName, TextView tvNoContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.progress = progress;
    this.rv = rv;
    this.shimmer = shimmer;
    this.tvName = tvName;
    this.tvNoContent = tvNoContent;
  }
}
