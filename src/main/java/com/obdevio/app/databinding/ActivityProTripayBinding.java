/*
 * Holds typed, non-null references to twelve views of a layout, so callers reach them directly
 * instead of looking each one up by id. A subclass fills every field once, through the protected
 * constructor, from views it has already located. The fields are final, so the set of views never
 * changes after construction, and no data variables are declared, so the binding carries views
 * only.
 */
package com.obdevio.app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityProTripayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnCheckPayment;

  @NonNull
  public final Button btnKopiKodeBayar;

  @NonNull
  public final LinearLayout cardMonthly;

  @NonNull
  public final LinearLayout cardYearly;

  @NonNull
  public final ProgressBar pBar;

  @NonNull
  public final TextView tvMonthPrice;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvYearPrice;

  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final WebView webView;

  /**
   * Views are taken in alphabetical order of field name, and a subclass must pass them in exactly
   * this position. Several share the type TextView, so swapping two of them would still compile
   * but would bind the wrong view. The first three arguments go unchanged to ViewDataBinding.
   */
  protected ActivityProTripayBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack, Button btnCheckPayment, Button btnKopiKodeBayar, LinearLayout cardMonthly, LinearLayout cardYearly, ProgressBar pBar, TextView tvMonthPrice, TextView tvPrivacyPolicy, TextView tvTerms, TextView tvYearPrice, ViewFlipper viewFlipper, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnCheckPayment = btnCheckPayment;
    this.btnKopiKodeBayar = btnKopiKodeBayar;
    this.cardMonthly = cardMonthly;
    this.cardYearly = cardYearly;
    this.pBar = pBar;
    this.tvMonthPrice = tvMonthPrice;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTerms = tvTerms;
    this.tvYearPrice = tvYearPrice;
    this.viewFlipper = viewFlipper;
    this.webView = webView;
  }
}
