/*
 * Exposes a close button, a title text and a WebView from a layout as final, non-null fields. A
 * subclass sets all three once in the protected constructor.
 */
package com.obdevio.app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BottomsheetWebBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * Parameters run btnClose, tvTitle, webView in alphabetical order, so a subclass must supply
   * views in that sequence.
   */
  protected BottomsheetWebBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnClose, TextView tvTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }
}
