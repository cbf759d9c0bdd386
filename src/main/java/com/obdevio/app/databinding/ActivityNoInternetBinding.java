/*
 * Holds the no-internet screen's single view reference, the button that leads to downloads.
 */
package com.obdevio.app.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityNoInternetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGoToDownloads;

  /**
   * The button arrives from the subclass, taken from its mapped array.
   */
  protected ActivityNoInternetBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnGoToDownloads) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoToDownloads = btnGoToDownloads;
  }
}
