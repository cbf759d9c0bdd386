/*
 * Holds the views of its layout as public final fields: two TextViews btnGenre and btnLanguage, a
 * ProgressBar, a RecyclerView, a plain View named shimmer and a TextView tvNoContent. The
 * constructor assigns each once from arguments supplied by a subclass.
 */
package com.obdevio.app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentDiscoverBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnGenre;

  @NonNull
  public final TextView btnLanguage;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rv;

  /**
   * Typed only as View, so only View members such as visibility are available without a cast.
   */
  @NonNull
  public final View shimmer;

  @NonNull
  public final TextView tvNoContent;

  /**
   * Parameters follow the field names alphabetically rather than the subclass's slot order, so the
   * subclass must reorder its mapped array when calling this.
   */
  protected FragmentDiscoverBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnGenre, TextView btnLanguage, ProgressBar progress, RecyclerView rv, View shimmer, TextView tvNoContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGenre = btnGenre;
    this.btnLanguage = btnLanguage;
    this.progress = progress;
    this.rv = rv;
    this.shimmer = shimmer;
    this.tvNoContent = tvNoContent;
  }
}
