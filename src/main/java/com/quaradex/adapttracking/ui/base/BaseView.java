package com.quaradex.adapttracking.ui.base;

import androidx.annotation.StringRes;

/**
 * What every screen shows for its presenter: a loading indicator, errors and messages.
 */
public interface BaseView {

    void showLoading();

    void hideLoading();

    void onError(@StringRes int resId);

    void onError(String message);

    void showMessage(@StringRes int resId);
}
