package com.quaradex.adapttracking.ui.base;

/**
 * A presenter is attached to its view before it is asked for anything.
 */
public interface BasePresenterListener<V extends BaseView> {

    void onAttach(V view);
}
