/*
 * Attaches the toolbar, title, city grid and empty-state views of the cities layout to
 * CitiesFragment's fields, and detaches them in unbind. Each lookup uses findRequiredViewAsType,
 * so a missing id or a wrong view type fails at bind time, with the quoted field name in the
 * message. recyclerViewCities is found under R.id.recyclerViewAreasList. unbind clears the target
 * first, so a second call throws IllegalStateException.
 */
package com.quaradex.adapttracking.ui.cities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaradex.adapttracking.R;

public class CitiesFragment_ViewBinding implements Unbinder {
  private CitiesFragment target;

  @UiThread
  public CitiesFragment_ViewBinding(CitiesFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.recyclerViewCities = Utils.findRequiredViewAsType(source, R.id.recyclerViewAreasList, "field 'recyclerViewCities'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.mEmptyView, "field 'mEmptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitiesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.textViewTitle = null;
    target.recyclerViewCities = null;
    target.mEmptyView = null;
  }
}
