/*
 * Exposes the layout's btnNo and btnYes buttons as public final fields set once by the
 * constructor, so code showing this layout can attach click handling directly; a subclass provides
 * the instances.
 */
package com.obdevio.app.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DilogRemoveDownloadsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  protected DilogRemoveDownloadsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnNo, Button btnYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
  }
}
