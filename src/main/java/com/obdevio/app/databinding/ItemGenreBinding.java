/*
 * Keeps direct references to an inner LinearLayout and a text view from an inflated layout, so
 * callers can style the container and set its text without looking up views by id.
 */
package com.obdevio.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemGenreBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lout;

  @NonNull
  public final TextView tvName;

  protected ItemGenreBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout lout, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lout = lout;
    this.tvName = tvName;
  }
}
