/*
 * Holds thirteen views of the nav-bar layout as non-null public fields: the user picture and name,
 * an edit button, a pro block and its text, a date row and its text, a notification switch, and
 * text rows for downloads, privacy, help, rating and log out. The views arrive in alphabetical
 * order of field name and are stored as given, after ViewDataBinding takes the root and the field
 * count.
 */
package com.obdevio.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class LoutNavBarBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final LinearLayout loutDate;

  @NonNull
  public final TextView loutDownloads;

  @NonNull
  public final TextView loutHelp;

  @NonNull
  public final TextView loutLogOut;

  @NonNull
  public final TextView loutPrivacy;

  @NonNull
  public final LinearLayout loutPro;

  @NonNull
  public final TextView loutRate;

  @NonNull
  public final SwitchCompat notiSwitch;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvForPro;

  @NonNull
  public final TextView tvUserName;

  /**
   * Parameters are in alphabetical field order. A subclass must pass each view in its matching
   * position, because the parameter types catch a wrong type but not two TextViews that have been
   * swapped.
   */
  protected LoutNavBarBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnEdit, ImageView imgUser, LinearLayout loutDate, TextView loutDownloads, TextView loutHelp, TextView loutLogOut, TextView loutPrivacy, LinearLayout loutPro, TextView loutRate, SwitchCompat notiSwitch, TextView tvDate, TextView tvForPro, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.imgUser = imgUser;
    this.loutDate = loutDate;
    this.loutDownloads = loutDownloads;
    this.loutHelp = loutHelp;
    this.loutLogOut = loutLogOut;
    this.loutPrivacy = loutPrivacy;
    this.loutPro = loutPro;
    this.loutRate = loutRate;
    this.notiSwitch = notiSwitch;
    this.tvDate = tvDate;
    this.tvForPro = tvForPro;
    this.tvUserName = tvUserName;
  }
}
