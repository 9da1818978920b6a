/*
 * Connects a CollectionFragment to its inflated layout. The constructor looks up the recycler view
 * and the submit button by id, assigns them to the fragment's fields and routes button clicks to
 * onSubmitButtonClicked. unbind reverses all of this exactly once.
 */
package com.quaradex.adapttracking.ui.collection;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaradex.adapttracking.R;

public class CollectionFragment_ViewBinding implements Unbinder {
  private CollectionFragment target;

  private View btnSubmitView;

  @UiThread
  public CollectionFragment_ViewBinding(final CollectionFragment target, View source) {
    this.target = target;

    View view;
    // If the layout lacks this id, findRequiredViewAsType throws, and the message names the field.
    target.recyclerViewServiceItems = Utils.findRequiredViewAsType(source, R.id.recyclerViewServiceItems, "field 'recyclerViewServiceItems'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onSubmitButtonClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a fast
    // double tap triggers onSubmitButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionFragment target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewServiceItems = null;
    target.btnSubmit = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
