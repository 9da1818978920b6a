/*
 * Connects AreaView to AreaInteractor. Each request method shows the loading indicator, then
 * starts the matching interactor call with the stored access token, and the presenter itself
 * receives the result as the listener. Every callback hides the loading indicator before it shows
 * the list or the retry error. Both sub-area requests end in showSubAreas.
 */
package com.quaradex.adapttracking.ui.areas;

import android.content.Context;

import com.quaradex.adapttracking.R;
import com.quaradex.adapttracking.data.model.Area;
import com.quaradex.adapttracking.data.model.Pagination;
import com.quaradex.adapttracking.data.model.SubArea;
import com.quaradex.adapttracking.ui.base.BasePresenter;

import java.util.List;

public class AreaPresenter<V extends AreaView> extends BasePresenter<V> implements AreaInteractor.OnLoadingFinishedListener {

    private AreaInteractor interactor;

    public AreaPresenter(Context context, AreaInteractor interactor) {
        super(context);
        this.interactor = interactor;
    }


    public void getAreas(Integer page, Integer perPage) {
        getView().showLoading();
        interactor.getAreas(this, page, perPage, getAppDataManager().getAccessToken());
    }

    public void getSubAreas(String areaId, Integer page) {
        getView().showLoading();
        interactor.getSubAreas(this, areaId, getAppDataManager().getAccessToken());
    }

    public void getChildSubAreas(String parentId, Integer page) {
        getView().showLoading();
        interactor.getChildSubAreas(this, parentId, getAppDataManager().getAccessToken());
    }

    @Override
    public void onFailed(Throwable e) {
        getView().hideLoading();
        // The stack trace only goes to the log. The user sees the same generic retry message
        // whatever the error was.
        e.printStackTrace();
        getView().onError(R.string.server_retry_error);
    }

    @Override
    public void onAreasSuccess(List<Area> allAreas, Pagination pagination) {
        getView().hideLoading();
        getView().showAreas(allAreas, pagination);
    }

    @Override
    public void onSubAreasSuccess(List<SubArea> subAreas, Pagination pagination) {
        getView().hideLoading();
        getView().showSubAreas(subAreas, pagination);
    }
}
