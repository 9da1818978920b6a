/*
 * Connects CitiesFragment to CitiesInteractor. onLoad shows loading and requests a page with the
 * stored access token, and the interactor's callbacks hide loading and pass either the result or a
 * generic retry error back to the view. A view must be attached both when onLoad is called and
 * when the callbacks arrive, since getView is used without checks.
 */
package com.quaradex.adapttracking.ui.cities;

import android.content.Context;

import com.quaradex.adapttracking.R;
import com.quaradex.adapttracking.data.model.City;
import com.quaradex.adapttracking.data.model.Pagination;
import com.quaradex.adapttracking.ui.base.BasePresenter;

import java.util.List;

public class CitiesPresenter<V extends CitiesView> extends BasePresenter<V> implements CitiesInteractor.OnLoadingFinishedListener {

    private CitiesInteractor interactor;

    public CitiesPresenter(Context context, CitiesInteractor interactor) {
        super(context);
        this.interactor = interactor;
    }


    public void onLoad(Integer page) {
        getView().showLoading();
        interactor.getCities(this, page, getAppDataManager().getAccessToken());
    }

    @Override
    public void onSuccess(List<City> cities, Pagination paging) {
        getView().hideLoading();
        getView().showCities(cities, paging);
    }

    @Override
    public void onFailed(Throwable e) {
        getView().hideLoading();
        e.printStackTrace();
        // Every kind of failure gives the same retry message; CitiesFragment.onError also moves
        // its page back.
        getView().onError(R.string.server_retry_error);

    }

}
