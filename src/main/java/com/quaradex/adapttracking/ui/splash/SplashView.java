/*
 * Splash view contract holding the two outcomes of the version check: continue, or ask for an
 * update.
 */
package com.quaradex.adapttracking.ui.splash;

import com.quaradex.adapttracking.ui.base.BaseView;

public interface SplashView extends BaseView {
    void navigateToHomeOrLoginActivity();

    void showUpdateDialog();

}
