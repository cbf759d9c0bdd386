/*
 * Exposes the views of its layout as public final fields: a LinearLayout mainLout, two
 * RecyclerViews rvChips and rvLiveTv, a plain View shimmer and a TextView tvNoContent. The
 * constructor assigns each once from views a subclass has mapped.
 */
package com.obdevio.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentLiveTvBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mainLout;

  @NonNull
  public final RecyclerView rvChips;

  @NonNull
  public final RecyclerView rvLiveTv;

  @NonNull
  public final View shimmer;

  @NonNull
  public final TextView tvNoContent;

  /**
   * Arguments are in alphabetical field order; the subclass's slot numbers differ, so it reorders
   * them when calling here.
   */
  protected FragmentLiveTvBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout mainLout, RecyclerView rvChips, RecyclerView rvLiveTv, View shimmer, TextView tvNoContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLout = mainLout;
    this.rvChips = rvChips;
    this.rvLiveTv = rvLiveTv;
    this.shimmer = shimmer;
    this.tvNoContent = tvNoContent;
  }
}
