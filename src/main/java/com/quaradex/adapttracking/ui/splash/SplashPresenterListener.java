/*
 * Splash presenter contract that adds the request checking the current app version.
 */
package com.quaradex.adapttracking.ui.splash;

import com.quaradex.adapttracking.ui.base.BasePresenterListener;

public interface SplashPresenterListener<V extends SplashView> extends BasePresenterListener<V> {
    void getCurrentAppVersion();
}
