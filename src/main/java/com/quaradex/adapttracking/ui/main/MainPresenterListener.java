/*
 * Main-screen presenter contract that adds logout to the base presenter contract.
 */
package com.quaradex.adapttracking.ui.main;

import com.quaradex.adapttracking.ui.base.BasePresenterListener;

public interface MainPresenterListener<V extends MainView> extends BasePresenterListener<V> {
    void logout();
}
