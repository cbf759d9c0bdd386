/*
 * Collects eight views of a layout into public final fields: three ImageViews, an EditText, two
 * LinearLayouts, a RecyclerView and a TextView. Each is assigned once in the constructor after the
 * base ViewDataBinding receives the root. Nothing here reads the text, toggles the containers or
 * fills the list.
 */
package com.obdevio.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LoutBootomsheetGenreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose1;

  @NonNull
  public final ImageView btnClose2;

  @NonNull
  public final ImageView btnSearch1;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout lout1;

  @NonNull
  public final LinearLayout lout2;

  @NonNull
  public final RecyclerView rvGenre;

  @NonNull
  public final TextView tvNoData;

  /**
   * Parameters arrive in field order, not in the slot order used to find the views.
   */
  protected LoutBootomsheetGenreBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnClose1, ImageView btnClose2, ImageView btnSearch1, EditText etSearch, LinearLayout lout1, LinearLayout lout2, RecyclerView rvGenre, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose1 = btnClose1;
    this.btnClose2 = btnClose2;
    this.btnSearch1 = btnSearch1;
    this.etSearch = etSearch;
    this.lout1 = lout1;
    this.lout2 = lout2;
    this.rvGenre = rvGenre;
    this.tvNoData = tvNoData;
  }
}
