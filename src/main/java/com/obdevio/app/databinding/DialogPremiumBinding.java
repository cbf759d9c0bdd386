/*
 * Gives typed, non-null access to the cancel and subscribe buttons of a dialog layout. A subclass
 * sets both once through the protected constructor.
 */
package com.obdevio.app.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogPremiumBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubscribe;

  /**
   * btnCancel precedes btnSubscribe; passing them swapped would compile, since both are Buttons.
   */
  protected DialogPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCancel, Button btnSubscribe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSubscribe = btnSubscribe;
  }
}
