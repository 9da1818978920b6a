/*
 * Attaches a city row's location TextView to its ViewHolder when constructed and detaches it on
 * unbind. The constructor looks the view up by R.id.textViewLocation and fails at once if the view
 * is missing or has the wrong type. unbind clears the target before the field, so a second call
 * throws IllegalStateException.
 */
package com.quaradex.adapttracking.ui.cities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaradex.adapttracking.R;

public class CitiesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CitiesAdapter.ViewHolder target;

  @UiThread
  public CitiesAdapter$ViewHolder_ViewBinding(CitiesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textViewLocation = Utils.findRequiredViewAsType(source, R.id.textViewLocation, "field 'textViewLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitiesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewLocation = null;
  }
}
