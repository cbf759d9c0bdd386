/*
 * Exposes one TextView of a layout as a public final field, assigned once in the constructor after
 * the base ViewDataBinding takes the root.
 */
package com.obdevio.app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSubtitleLanguageBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  protected ItemSubtitleLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }
}
