/*
 * Looks up the driver form's five views in the given root, stores them on the fragment, and wires
 * the take-picture and submit buttons to the fragment's handlers. The two button views are kept in
 * fields so that unbind() can detach their listeners later. The target field also marks whether
 * the binding is still live.
 */
package com.quaradex.adapttracking.ui.driverhome;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaradex.adapttracking.R;

/**
 * Binds DriverHomeFragment's form and its two clicks. unbind() reverses every assignment made here.
 */
public class DriverHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, so a second unbind call throws.
   */
  private DriverHomeFragment target;

  private View btnTakePictureView;

  private View btnSubmitView;

  @UiThread
  public DriverHomeFragment_ViewBinding(final DriverHomeFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws with the quoted field description if the id is missing
    // from source or the view has another type. A layout without one of these ids therefore fails
    // at binding time, not later with a null field.
    target.editTextWeight = Utils.findRequiredViewAsType(source, R.id.editTextWeight, "field 'editTextWeight'", EditText.class);
    target.editTextCarBarcode = Utils.findRequiredViewAsType(source, R.id.editTextCarBarcode, "field 'editTextCarBarcode'", EditText.class);
    target.radioGroupWeightType = Utils.findRequiredViewAsType(source, R.id.radioGroupWeightType, "field 'radioGroupWeightType'", RadioGroup.class);
    target.checkBoxEntered = Utils.findRequiredViewAsType(source, R.id.checkBoxEntered, "field 'checkBoxEntered'", CheckBox.class);
    target.imageViewPicture = Utils.findRequiredViewAsType(source, R.id.imageViewPicture, "field 'imageViewPicture'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnTakePicture, "method 'onTakePictureClicked'");
    btnTakePictureView = view;
    // A DebouncingOnClickListener ignores a rapid repeat tap, so a double tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakePictureClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onSubmitClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard above rejects any later unbind call.
    this.target = null;

    target.editTextWeight = null;
    target.editTextCarBarcode = null;
    target.radioGroupWeightType = null;
    target.checkBoxEntered = null;
    target.imageViewPicture = null;

    // Removing the listeners drops the anonymous classes' captured reference to the fragment, so
    // the buttons no longer reach it after unbinding.
    btnTakePictureView.setOnClickListener(null);
    btnTakePictureView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
