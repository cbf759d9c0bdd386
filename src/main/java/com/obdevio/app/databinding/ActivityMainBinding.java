/*
 * Holds typed references to every view in the activity_main layout, an included navigation-bar
 * binding, and an observable tab position that a concrete subclass turns into highlight colors.
 * Callers get an instance through the static inflate or bind methods, which pass the activity_main
 * layout id to the data binding library. The library builds the subclass, which hands the located
 * views up to this constructor. setCurrentPosition is abstract so the subclass can register for
 * changes and schedule a rebind, while getCurrentPosition only returns the stored field.
 */
package com.obdevio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.obdevio.app.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final LinearLayout btnDiscover;

  @NonNull
  public final LinearLayout btnHome;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final LinearLayout btnTv;

  @NonNull
  public final LinearLayout btnWatch;

  @NonNull
  public final DrawerLayout drawerLout;

  @NonNull
  public final ImageView imgDiscover;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final ImageView imgTv;

  @NonNull
  public final ImageView imgWatch;

  @NonNull
  public final LoutNavBarBinding navBar;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvDiscover;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvTv;

  @NonNull
  public final TextView tvWatch;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Backing field for the bindable currentPosition variable; it stays null until
   * setCurrentPosition is called, and the subclass writes it there.
   */
  @Bindable
  protected ObservableInt mCurrentPosition;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomBar, LinearLayout btnDiscover, LinearLayout btnHome, ImageView btnMenu,
      LinearLayout btnTv, LinearLayout btnWatch, DrawerLayout drawerLout, ImageView imgDiscover,
      ImageView imgHome, ImageView imgTv, ImageView imgWatch, LoutNavBarBinding navBar,
      ProgressBar progress, RelativeLayout topBar, TextView tvDiscover, TextView tvHome,
      TextView tvTv, TextView tvWatch, ViewPager2 viewPager) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 2, one
    // slot for navBar and one for currentPosition.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.btnDiscover = btnDiscover;
    this.btnHome = btnHome;
    this.btnMenu = btnMenu;
    this.btnTv = btnTv;
    this.btnWatch = btnWatch;
    this.drawerLout = drawerLout;
    this.imgDiscover = imgDiscover;
    this.imgHome = imgHome;
    this.imgTv = imgTv;
    this.imgWatch = imgWatch;
    this.navBar = navBar;
    this.progress = progress;
    this.topBar = topBar;
    this.tvDiscover = tvDiscover;
    this.tvHome = tvHome;
    this.tvTv = tvTv;
    this.tvWatch = tvWatch;
    this.viewPager = viewPager;
  }

  public abstract void setCurrentPosition(@Nullable ObservableInt currentPosition);

  @Nullable
  public ObservableInt getCurrentPosition() {
    // Returns whatever was last set, so it is null before the first setCurrentPosition call.
    return mCurrentPosition;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the application-wide default binding component and otherwise follows the same path as
    // the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an already inflated activity_main layout; the layout id
    // tells the library which binding to build for it.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
