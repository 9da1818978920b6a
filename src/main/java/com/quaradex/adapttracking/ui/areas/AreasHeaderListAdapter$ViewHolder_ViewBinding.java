/*
 * Binds the header row holder's textViewLocation field to its view by id, and clears that field
 * again on unbind.
 */
package com.quaradex.adapttracking.ui.areas;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaradex.adapttracking.R;

public class AreasHeaderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AreasHeaderListAdapter.ViewHolder target;

  @UiThread
  public AreasHeaderListAdapter$ViewHolder_ViewBinding(AreasHeaderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the field if the row layout lacks
    // textViewLocation or if that view is not a TextView.
    target.textViewLocation = Utils.findRequiredViewAsType(source, R.id.textViewLocation, "field 'textViewLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreasHeaderListAdapter.ViewHolder target = this.target;
    // unbind may run only once; a second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewLocation = null;
  }
}
