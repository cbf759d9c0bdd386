/*
 * Holds typed references to the views of the activity_movie_detail layout with no bindable
 * variables, so callers use it only to reach views directly. The static inflate and bind methods
 * pass that layout id to the data binding library. The library creates the concrete subclass,
 * which hands the located views to the protected constructor. Each field is final and is assigned
 * once, in the constructor.
 */
package com.obdevio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obdevio.app.R;

public abstract class ActivityMovieDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout btnAddRemoveWatchList;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final Button btnTrailer;

  @NonNull
  public final CollapsingToolbarLayout coToolbar;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgAddToWatchList;

  @NonNull
  public final LottieAnimationView lottiWatchlist;

  @NonNull
  public final RelativeLayout loutImage;

  @NonNull
  public final RelativeLayout loutProgress;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressWatchlist;

  @NonNull
  public final RecyclerView rvCast;

  @NonNull
  public final RecyclerView rvGenere;

  @NonNull
  public final RecyclerView rvMoreLikeThis;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView shadowBottom;

  @NonNull
  public final ImageView shadowTop;

  @NonNull
  public final TextView titleCast;

  @NonNull
  public final LinearLayout titleMoreLikeThis;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMovieName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRatings;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvView;

  @NonNull
  public final TextView tvYear;

  protected ActivityMovieDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, RelativeLayout btnAddRemoveWatchList, ImageView btnBack,
      ImageView btnPlay, ImageView btnShare, Button btnTrailer, CollapsingToolbarLayout coToolbar,
      ImageView img, ImageView imgAddToWatchList, LottieAnimationView lottiWatchlist,
      RelativeLayout loutImage, RelativeLayout loutProgress, ProgressBar progress,
      ProgressBar progressWatchlist, RecyclerView rvCast, RecyclerView rvGenere,
      RecyclerView rvMoreLikeThis, NestedScrollView scrollView, ImageView shadowBottom,
      ImageView shadowTop, TextView titleCast, LinearLayout titleMoreLikeThis,
      TextView tvDescription, TextView tvDuration, TextView tvMovieName, TextView tvName,
      TextView tvRatings, TextView tvTitle, TextView tvView, TextView tvYear) {
    // The subclass passes 0 for _localFieldCount because this layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Parameters arrive in alphabetical field order, not layout order. The subclass casts each
    // array slot into the matching position, so reordering parameters here needs the same change
    // there.
    this.appBarLayout = appBarLayout;
    this.btnAddRemoveWatchList = btnAddRemoveWatchList;
    this.btnBack = btnBack;
    this.btnPlay = btnPlay;
    this.btnShare = btnShare;
    this.btnTrailer = btnTrailer;
    this.coToolbar = coToolbar;
    this.img = img;
    this.imgAddToWatchList = imgAddToWatchList;
    this.lottiWatchlist = lottiWatchlist;
    this.loutImage = loutImage;
    this.loutProgress = loutProgress;
    this.progress = progress;
    this.progressWatchlist = progressWatchlist;
    this.rvCast = rvCast;
    this.rvGenere = rvGenere;
    this.rvMoreLikeThis = rvMoreLikeThis;
    this.scrollView = scrollView;
    this.shadowBottom = shadowBottom;
    this.shadowTop = shadowTop;
    this.titleCast = titleCast;
    this.titleMoreLikeThis = titleMoreLikeThis;
    this.tvDescription = tvDescription;
    this.tvDuration = tvDuration;
    this.tvMovieName = tvMovieName;
    this.tvName = tvName;
    this.tvRatings = tvRatings;
    this.tvTitle = tvTitle;
    this.tvView = tvView;
    this.tvYear = tvYear;
  }

  @NonNull
  public static ActivityMovieDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and otherwise behaves as the four-argument overload;
    // with attachToRoot true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMovieDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, typed here as this class.
    return ViewDataBinding.<ActivityMovieDetailBinding>inflateInternal(inflater, R.layout.activity_movie_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMovieDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMovieDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the returned root has no parent until the
    // caller adds it.
    return ViewDataBinding.<ActivityMovieDetailBinding>inflateInternal(inflater, R.layout.activity_movie_detail, null, false, component);
  }

  @NonNull
  public static ActivityMovieDetailBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMovieDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated activity_movie_detail layout; the layout id tells the
    // library which binding to build for it.
    return (ActivityMovieDetailBinding)bind(component, view, R.layout.activity_movie_detail);
  }
}
