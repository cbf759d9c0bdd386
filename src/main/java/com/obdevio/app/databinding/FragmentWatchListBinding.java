/*
 * Holds the layout's ProgressBar progress, RecyclerView rvWatchlist, plain View shimmer and
 * TextView tvEmpty as public final fields, set once in the constructor from views that a subclass
 * supplies.
 */
package com.obdevio.app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentWatchListBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvWatchlist;

  @NonNull
  public final View shimmer;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Parameters follow field-name order, so progress comes first although the subclass maps it to
   * the last slot.
   */
  protected FragmentWatchListBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progress, RecyclerView rvWatchlist, View shimmer, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.rvWatchlist = rvWatchlist;
    this.shimmer = shimmer;
    this.tvEmpty = tvEmpty;
  }
}
