/*
 * Gives typed, non-null access to a sign-in button and a progress bar in a layout. A subclass
 * passes both views once through the protected constructor.
 */
package com.obdevio.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final ProgressBar progress;

  /**
   * btnSignIn must come before progress; both are stored as final fields and never reassigned.
   */
  protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSignIn, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignIn = btnSignIn;
    this.progress = progress;
  }
}
