/*
 * Exposes twenty-three views of a detail screen as public final, non-null fields, so activity code
 * reaches each one without a lookup by id. A subclass that has already located the views sets
 * every field exactly once in the protected constructor, and nothing here sets their content. The
 * views mix platform widgets with library ones: a Material app bar, a NestedScrollView, three
 * RecyclerViews and a Lottie animation view.
 */
package com.obdevio.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivitySeriesDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout btnAddToWatchList;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnTrailer;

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
  public final ProgressBar progressWatchlist;

  /**
   * Like rvGenere and rvSeason, this RecyclerView shows no items until calling code attaches an
   * adapter, because the binding never sets one.
   */
  @NonNull
  public final RecyclerView rvEpisodes;

  @NonNull
  public final RecyclerView rvGenere;

  @NonNull
  public final RecyclerView rvSeason;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView seasonTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMovieName;

  @NonNull
  public final TextView tvRatings;

  @NonNull
  public final TextView tvSeason;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvView;

  @NonNull
  public final TextView tvYear;

  /**
   * Parameters follow the alphabetical field order, and a subclass must supply each view in
   * exactly this position. Many arguments share the type TextView, RecyclerView, ImageView or
   * RelativeLayout, so a swap would compile and silently point a field at the wrong view.
   */
  protected ActivitySeriesDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, RelativeLayout btnAddToWatchList, ImageView btnBack, Button btnTrailer, ImageView img, ImageView imgAddToWatchList, LottieAnimationView lottiWatchlist, RelativeLayout loutImage, RelativeLayout loutProgress, ProgressBar progressWatchlist, RecyclerView rvEpisodes, RecyclerView rvGenere, RecyclerView rvSeason, NestedScrollView scrollView, TextView seasonTitle, TextView tvDescription, TextView tvDuration, TextView tvMovieName, TextView tvRatings, TextView tvSeason, TextView tvTitle, TextView tvView, TextView tvYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnAddToWatchList = btnAddToWatchList;
    this.btnBack = btnBack;
    this.btnTrailer = btnTrailer;
    this.img = img;
    this.imgAddToWatchList = imgAddToWatchList;
    this.lottiWatchlist = lottiWatchlist;
    this.loutImage = loutImage;
    this.loutProgress = loutProgress;
    this.progressWatchlist = progressWatchlist;
    this.rvEpisodes = rvEpisodes;
    this.rvGenere = rvGenere;
    this.rvSeason = rvSeason;
    this.scrollView = scrollView;
    this.seasonTitle = seasonTitle;
    this.tvDescription = tvDescription;
    this.tvDuration = tvDuration;
    this.tvMovieName = tvMovieName;
    this.tvRatings = tvRatings;
    this.tvSeason = tvSeason;
    this.tvTitle = tvTitle;
    this.tvView = tvView;
    this.tvYear = tvYear;
  }
}
