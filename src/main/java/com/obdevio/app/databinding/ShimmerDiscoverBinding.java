/*
 * Has no view fields for its layout; the constructor only passes the root and field count on to
 * ViewDataBinding.
 */
package com.obdevio.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ShimmerDiscoverBinding extends ViewDataBinding {
  protected ShimmerDiscoverBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
