/*
 * Launch screen that requests the server's current app version as soon as it starts. The two
 * SplashView callbacks below decide what follows: a blocking update dialog, or a move to the home
 * or sign-in screen based on the stored logged-in mode. Both navigation paths leave the splash: it
 * finishes itself, or hands off to the store.
 */
package com.quaradex.adapttracking.ui.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.quaradex.adapttracking.R;
import com.quaradex.adapttracking.data.DataManager;
import com.quaradex.adapttracking.ui.base.BaseActivity;
import com.quaradex.adapttracking.ui.login.LoginActivity;
import com.quaradex.adapttracking.ui.main.MainActivity;

/**
 * Launcher: checks the installed version against the server's, then goes home when signed in, or
 * to sign in.
 */
public class SplashActivity extends BaseActivity implements SplashView {

    SplashPresenter<SplashView> mPresenter;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_splash;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        mPresenter = new SplashPresenter<>(this);
        mPresenter.onAttach(this);
        // Called after onAttach, so the presenter already holds this view when the request is
        // made.
        mPresenter.getCurrentAppVersion();
    }

    @Override
    public void navigateToHomeOrLoginActivity() {
        // Only LOGGED_IN_MODE_SERVER counts as signed in. Any other stored mode, logged out
        // included, leads to the sign-in screen.
        boolean signedIn = mPresenter.getAppDataManager().getCurrentUserLoggedInMode()
                == DataManager.LoggedInMode.LOGGED_IN_MODE_SERVER.getType();
        startActivity(new Intent(this, signedIn ? MainActivity.class : LoginActivity.class));
        // Finished so Back from the next screen does not return here.
        finish();
    }

    /**
     * The app can't be used until it is updated, so the dialog has no way around it.
     */
    @Override
    public void showUpdateDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.update_title)
                .setMessage(R.string.update_message)
                .setCancelable(false)
                .setPositiveButton(R.string.update, (dialog, which) -> openStorePage())
                .show();
    }

    private void openStorePage() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
    }
}
