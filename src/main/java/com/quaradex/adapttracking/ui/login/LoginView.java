package com.quaradex.adapttracking.ui.login;

import com.quaradex.adapttracking.ui.base.BaseView;

/**
 * Sign-in screen callbacks: the user is stored before openMainActivity is called.
 */
public interface LoginView extends BaseView {

    void openMainActivity();
}
