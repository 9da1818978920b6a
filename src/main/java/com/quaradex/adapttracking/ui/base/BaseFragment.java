/*
 * Base for fragments: it runs setUp once the view exists and forwards each BaseView call to the
 * hosting activity, which has to implement BaseView. Each forward is skipped while getActivity
 * returns null.
 */
package com.quaradex.adapttracking.ui.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A screen inside an activity: its BaseView calls go to the BaseActivity that hosts it.
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so subclasses can use the views bound there.
        setUp(view, savedInstanceState);
    }

    protected abstract void setUp(View view, @Nullable Bundle savedInstanceState);

    public boolean isNetworkConnected() {
        // requireContext throws when the fragment is detached, so this is only called while
        // attached.
        ConnectivityManager cm = (ConnectivityManager) requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // No active network counts as offline.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    private BaseView host() {
        // The cast throws ClassCastException if the host activity doesn't implement BaseView.
        return (BaseView) getActivity();
    }

    @Override
    public void showLoading() {
        // The null check keeps presenter callbacks that arrive after detaching from reaching a
        // missing activity.
        if (host() != null) host().showLoading();
    }

    @Override
    public void hideLoading() {
        if (host() != null) host().hideLoading();
    }

    @Override
    public void onError(int resId) {
        if (host() != null) host().onError(resId);
    }

    @Override
    public void onError(String message) {
        if (host() != null) host().onError(message);
    }

    @Override
    public void showMessage(int resId) {
        if (host() != null) host().showMessage(resId);
    }
}
