/*
 * Connects a contractor row's ViewHolder to its inflated row layout by finding the name text and
 * the photo image by id and storing them in the holder's fields. If either id is missing,
 * findRequiredViewAsType throws when the row is created. unbind clears both fields and works only
 * once; a second call throws IllegalStateException.
 */
package com.quaradex.adapttracking.ui.contractors;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaradex.adapttracking.R;

public class ContractorsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContractorsAdapter.ViewHolder target;

  @UiThread
  public ContractorsAdapter$ViewHolder_ViewBinding(ContractorsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    target.imageViewPhoto = Utils.findRequiredViewAsType(source, R.id.imageViewPhoto, "field 'imageViewPhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractorsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewName = null;
    target.imageViewPhoto = null;
  }
}
