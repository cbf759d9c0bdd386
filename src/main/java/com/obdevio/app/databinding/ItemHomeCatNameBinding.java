/*
 * Exposes a title text view, a "more" text view and a nested RecyclerView from one inflated
 * layout. Callers can set the title, attach a click handler and give the inner list its own
 * adapter through these fields.
 */
package com.obdevio.app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemHomeCatNameBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnMore;

  @NonNull
  public final RecyclerView rvCatItem;

  @NonNull
  public final TextView tvName;

  /**
   * Each argument is stored in the field of the same name, so the views must arrive in this order:
   * btnMore, rvCatItem, tvName.
   */
  protected ItemHomeCatNameBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnMore, RecyclerView rvCatItem, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMore = btnMore;
    this.rvCatItem = rvCatItem;
    this.tvName = tvName;
  }
}
