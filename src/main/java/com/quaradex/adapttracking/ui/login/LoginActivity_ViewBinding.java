/*
 * Binds the two sign-in text fields and the login button on top of what the base activity binding
 * sets up. It releases its own views before handing unbind to the parent. The one-argument
 * constructor searches the window's decor view.
 */
package com.quaradex.adapttracking.ui.login;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaradex.adapttracking.R;
import com.quaradex.adapttracking.ui.base.BaseActivity_ViewBinding;

/**
 * Binds LoginActivity's two fields and its sign-in click. unbind undoes both.
 */
public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  private View btnLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // The base binding runs first, on the same root, before this class assigns its own fields.
    super(target, source);

    this.target = target;

    View view;
    target.editTextUserName = Utils.findRequiredViewAsType(source, R.id.editTextUserName, "field 'editTextUserName'", EditText.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editTextPassword, "field 'editTextPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onLoginClicked'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the views are released, so a repeat unbind throws instead of clearing twice.
    // super.unbind runs last, so the base is released after this class.
    this.target = null;

    target.editTextUserName = null;
    target.editTextPassword = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;

    super.unbind();
  }
}
