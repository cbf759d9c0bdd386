/*
 * Holds the RecyclerView rvLanguage from its layout as a public final field, assigned once in the
 * constructor on top of ViewDataBinding; a subclass supplies the concrete view.
 */
package com.obdevio.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogSubtitleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvLanguage;

  protected DialogSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLanguage = rvLanguage;
  }
}
