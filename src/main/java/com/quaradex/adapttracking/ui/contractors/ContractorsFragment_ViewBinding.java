/*
 * A binder that fills ContractorsFragment's RecyclerView and empty-text TextView fields from the
 * inflated view and clears them on unbind.
 */
package com.quaradex.adapttracking.ui.contractors;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaradex.adapttracking.R;

/**
 * Looks up ContractorsFragment's list and its empty text.
 */
public class ContractorsFragment_ViewBinding implements Unbinder {
  private ContractorsFragment target;

  @UiThread
  public ContractorsFragment_ViewBinding(ContractorsFragment target, View source) {
    this.target = target;

    // Both ids are required: a missing id or the wrong view type throws while binding.
    target.recyclerViewContractorsList = Utils.findRequiredViewAsType(source, R.id.recyclerViewContractorsList, "field 'recyclerViewContractorsList'", RecyclerView.class);
    target.textViewEmpty = Utils.findRequiredViewAsType(source, R.id.textViewEmpty, "field 'textViewEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractorsFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment no longer references these views.
    target.recyclerViewContractorsList = null;
    target.textViewEmpty = null;
  }
}
