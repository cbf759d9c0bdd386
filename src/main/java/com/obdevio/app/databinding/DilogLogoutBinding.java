/*
 * Exposes the layout's two buttons, btnNo and btnYes, as public final fields assigned once in the
 * constructor, so callers reach them without view lookups; a subclass passes in the views.
 */
package com.obdevio.app.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DilogLogoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  protected DilogLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnNo, Button btnYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
  }
}
