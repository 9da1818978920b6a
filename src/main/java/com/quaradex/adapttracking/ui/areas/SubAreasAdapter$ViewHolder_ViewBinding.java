/*
 * Fills the sub-area row holder's textViewLocation from the inflated row by id, and nulls it on
 * unbind.
 */
package com.quaradex.adapttracking.ui.areas;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaradex.adapttracking.R;

public class SubAreasAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubAreasAdapter.ViewHolder target;

  @UiThread
  public SubAreasAdapter$ViewHolder_ViewBinding(SubAreasAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws an exception that names the field when the row layout has no textViewLocation view or
    // when that view is not a TextView.
    target.textViewLocation = Utils.findRequiredViewAsType(source, R.id.textViewLocation, "field 'textViewLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubAreasAdapter.ViewHolder target = this.target;
    // Clearing the target first makes any repeated unbind call fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewLocation = null;
  }
}
