/*
 * Holds typed references to the upgrade screen's back button, monthly and yearly plan cards, the
 * two price texts, and the privacy and terms texts. They are set once in the constructor.
 */
package com.obdevio.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityProBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout cardMonthly;

  @NonNull
  public final LinearLayout cardYearly;

  @NonNull
  public final TextView tvMonthPrice;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvYearPrice;

  /**
   * The subclass supplies these views from its mapped array. The two plan cards must be
   * LinearLayouts and the four labels TextViews.
   */
  protected ActivityProBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack, LinearLayout cardMonthly, LinearLayout cardYearly, TextView tvMonthPrice, TextView tvPrivacyPolicy, TextView tvTerms, TextView tvYearPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.cardMonthly = cardMonthly;
    this.cardYearly = cardYearly;
    this.tvMonthPrice = tvMonthPrice;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTerms = tvTerms;
    this.tvYearPrice = tvYearPrice;
  }
}
