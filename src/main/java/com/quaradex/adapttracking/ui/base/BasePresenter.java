/*
 * Base presenter holding the context, a data manager built from it, and the attached view. getView
 * returns null until onAttach has been called, and isViewAttached lets subclasses check for that.
 */
package com.quaradex.adapttracking.ui.base;

import android.content.Context;

import com.quaradex.adapttracking.data.AppDataManager;
import com.quaradex.adapttracking.data.DataManager;

/**
 * Holds the view a presenter reports to and the stored session it reads the access token from.
 */
public class BasePresenter<V extends BaseView> implements BasePresenterListener<V> {

    private final Context mContext;
    private final DataManager mDataManager;
    private V mView;

    public BasePresenter(Context context) {
        mContext = context;
        // Each presenter builds its own AppDataManager from the context it is given.
        mDataManager = new AppDataManager(context);
    }

    @Override
    public void onAttach(V view) {
        mView = view;
    }

    public V getView() {
        return mView;
    }

    public boolean isViewAttached() {
        return mView != null;
    }

    public Context getContext() {
        return mContext;
    }

    public DataManager getAppDataManager() {
        return mDataManager;
    }
}
