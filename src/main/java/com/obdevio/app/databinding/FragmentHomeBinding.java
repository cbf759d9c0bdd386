/*
 * Collects the views of its layout in public final fields: a TextView btnWatchlistMore, an
 * ImageSlider, a NestedScrollView loutMain, two RecyclerViews rvCat and rvWatchlist, a plain View
 * sihmmer, a TextView tvWathlist and a CardSliderViewPager. ImageSlider and CardSliderViewPager
 * come from the imported com.denzcoskun and com.github.islamkhsh packages. The constructor assigns
 * each field once from views a subclass has found.
 */
package com.obdevio.app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.denzcoskun.imageslider.ImageSlider;
import com.github.islamkhsh.CardSliderViewPager;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnWatchlistMore;

  @NonNull
  public final ImageSlider imageSlider;

  @NonNull
  public final NestedScrollView loutMain;

  @NonNull
  public final RecyclerView rvCat;

  @NonNull
  public final RecyclerView rvWatchlist;

  /**
   * The field is spelled like the id R.id.sihmmer that the subclass maps to it, and it is typed as
   * a plain View.
   */
  @NonNull
  public final View sihmmer;

  @NonNull
  public final TextView tvWathlist;

  @NonNull
  public final CardSliderViewPager viewPager;

  /**
   * The arguments are ordered alphabetically by field name, not by the subclass's slot numbers, so
   * callers must pass each view in this position and not in layout order.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnWatchlistMore, ImageSlider imageSlider, NestedScrollView loutMain, RecyclerView rvCat, RecyclerView rvWatchlist, View sihmmer, TextView tvWathlist, CardSliderViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWatchlistMore = btnWatchlistMore;
    this.imageSlider = imageSlider;
    this.loutMain = loutMain;
    this.rvCat = rvCat;
    this.rvWatchlist = rvWatchlist;
    this.sihmmer = sihmmer;
    this.tvWathlist = tvWathlist;
    this.viewPager = viewPager;
  }
}
