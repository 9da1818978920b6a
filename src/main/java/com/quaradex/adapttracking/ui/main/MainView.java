/*
 * Main-screen view contract that adds the call for leaving to the login screen.
 */
package com.quaradex.adapttracking.ui.main;

import com.quaradex.adapttracking.ui.base.BaseView;

public interface MainView extends BaseView {
    void navigateToLoginScreen();

}
