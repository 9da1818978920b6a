/*
 * Base for activities: onCreate sets the subclass's layout, binds its views with ButterKnife, then
 * calls init, so init can use the bound views. The BaseView calls are implemented with one
 * progress dialog and with toasts. onDestroy dismisses the dialog and unbinds.
 */
package com.quaradex.adapttracking.ui.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quaradex.adapttracking.R;

/**
 * Sets the screen's layout, binds its views, then hands over to init. Loading shows as a progress
 * dialog, errors and messages as toasts.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    private ProgressDialog mProgressDialog;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResource());
        // Must come after setContentView, because binding looks views up in the content that was
        // just set.
        mUnbinder = ButterKnife.bind(this);
        init(savedInstanceState);
    }

    @LayoutRes
    protected abstract int getLayoutResource();

    protected abstract void init(@Nullable Bundle savedInstanceState);

    @Override
    public void showLoading() {
        // Dismissing first keeps a single dialog on screen, so two showLoading calls in a row
        // don't stack dialogs.
        hideLoading();
        // Indeterminate and not cancelable, so the user can't close it and hideLoading has to be
        // called.
        mProgressDialog = ProgressDialog.show(this, null, getString(R.string.loading), true, false);
    }

    @Override
    public void hideLoading() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) mProgressDialog.dismiss();
    }

    @Override
    public void onError(int resId) {
        onError(getString(resId));
    }

    @Override
    public void onError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMessage(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity goes away so the dialog isn't left attached to a window
        // that no longer exists.
        hideLoading();
        mUnbinder.unbind();
        super.onDestroy();
    }
}
