/*
 * Holds typed references to the profile editing screen's back button, update button, email and
 * name fields, profile image and progress bar. They are set once in the constructor.
 */
package com.obdevio.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final ProgressBar progress;

  /**
   * The subclass supplies these views, taken from its mapped array, in this fixed parameter order.
   */
  protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack, Button btnUpdate, EditText etEmail, EditText etName, ImageView imgProfile, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnUpdate = btnUpdate;
    this.etEmail = etEmail;
    this.etName = etName;
    this.imgProfile = imgProfile;
    this.progress = progress;
  }
}
