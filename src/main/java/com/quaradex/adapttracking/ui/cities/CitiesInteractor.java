/*
 * Fetches one page of cities with an access token and passes the list and its pagination to a
 * listener. The HTTP call runs on the IO scheduler and the listener is called on the main thread.
 * Pagination is read from the meta block of the JSON:API document by a Moshi adapter for Meta.
 */
package com.quaradex.adapttracking.ui.cities;

import com.quaradex.adapttracking.data.model.City;
import com.quaradex.adapttracking.data.model.Meta;
import com.quaradex.adapttracking.data.model.Pagination;
import com.quaradex.adapttracking.data.network.ApiClient;
import com.quaradex.adapttracking.data.network.ApiServices;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import moe.banana.jsonapi2.ArrayDocument;

public class CitiesInteractor {


    public void getCities(final OnLoadingFinishedListener listener, Integer page, String accessToken) {

        ApiClient.getClient().create(ApiServices.class).getCities(accessToken, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ArrayDocument<City>>() {
                    @Override
                    public void onSuccess(ArrayDocument<City> cities) {
                        // For a null document neither listener method is called, so the caller's
                        // loading indicator stays as it was.
                        if (cities != null) {
                            // A new Moshi instance is built for each response to decode the meta
                            // into Meta.
                            JsonAdapter<Meta> jsonAdapter = new Moshi.Builder().build().adapter(Meta.class);
                            Pagination pagination = cities.getMeta().get(jsonAdapter).getPagination();
                            // The ArrayDocument is itself a List of City, so it is passed on as
                            // the cities list.
                            listener.onSuccess(cities, pagination);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure, HTTP or network, is passed on unchanged.
                        listener.onFailed(e);
                    }
                });

    }

    /**
     * CitiesPresenter implements this; both methods are called on the main thread.
     */
    interface OnLoadingFinishedListener {
        void onSuccess(List<City> cities, Pagination paging);

        void onFailed(Throwable e);
    }
}
