/*
 * Wires MainActivity's views once its layout is set. It looks up the toolbar and the logout image
 * in a root view and stores the toolbar in the activity field. Taps on the image are routed to
 * onLogoutClicked, and unbind undoes all of this.
 */
package com.quaradex.adapttracking.ui.main;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaradex.adapttracking.R;
import com.quaradex.adapttracking.ui.base.BaseActivity_ViewBinding;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  private View mLogoutImageView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no explicit root, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.mLogoutImage, "method 'onLogoutClicked'");
    mLogoutImageView = view;
    // ButterKnife's debouncing listener drops repeated taps that arrive in quick succession, so
    // one tap starts only one logout request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    // Removing the listener drops its reference to the activity.
    mLogoutImageView.setOnClickListener(null);
    mLogoutImageView = null;

    super.unbind();
  }
}
