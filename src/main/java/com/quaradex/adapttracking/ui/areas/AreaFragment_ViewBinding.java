/*
 * A ButterKnife-style binder that sets AreaFragment's two RecyclerView fields from the inflated
 * view and clears them again on unbind.
 */
package com.quaradex.adapttracking.ui.areas;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaradex.adapttracking.R;

/**
 * Looks up AreaFragment's two lists; SupervisorHomeFragment is bound through this one too.
 */
public class AreaFragment_ViewBinding implements Unbinder {
  private AreaFragment target;

  @UiThread
  public AreaFragment_ViewBinding(AreaFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or is not a RecyclerView, so the layout
    // must contain both ids.
    target.recyclerViewAreasHeader = Utils.findRequiredViewAsType(source, R.id.recyclerViewAreasHeader, "field 'recyclerViewAreasHeader'", RecyclerView.class);
    target.recyclerViewSubAreas = Utils.findRequiredViewAsType(source, R.id.recyclerViewSubAreas, "field 'recyclerViewSubAreas'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to these views.
    target.recyclerViewAreasHeader = null;
    target.recyclerViewSubAreas = null;
  }
}
