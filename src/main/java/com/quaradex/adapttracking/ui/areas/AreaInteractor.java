/*
 * Fetches city areas, the sub-areas of an area, and the child sub-areas of a parent through
 * ApiServices, and reports each outcome to an OnLoadingFinishedListener. Each request runs on the
 * RxJava io scheduler, and its result is observed on the Android main thread, so listener
 * callbacks may touch views. On success, the JSON:API meta block is read into Meta, and its
 * Pagination travels with the list. Any error goes to onFailed.
 */
package com.quaradex.adapttracking.ui.areas;

import com.quaradex.adapttracking.data.model.Area;
import com.quaradex.adapttracking.data.model.Meta;
import com.quaradex.adapttracking.data.model.Pagination;
import com.quaradex.adapttracking.data.model.SubArea;
import com.quaradex.adapttracking.data.network.ApiClient;
import com.quaradex.adapttracking.data.network.ApiServices;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import moe.banana.jsonapi2.ArrayDocument;

public class AreaInteractor{

    /**
     * page and perPage are forwarded unchanged to getCityAreas, together with the access token.
     */
    public void getAreas(OnLoadingFinishedListener listener, Integer page, Integer perPage, String accessToken) {
        ApiClient.getClient().create(ApiServices.class).getCityAreas(page, perPage, accessToken).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ArrayDocument<Area>>() {
                    @Override
                    public void onSuccess(ArrayDocument<Area> allAreas) {

                        // A null document stops here with no listener call at all, so the caller
                        // gets neither a success nor a failure callback.
                        if (allAreas!=null) {
                            // A fresh Moshi adapter is built on each success to turn the
                            // document's raw meta into a Meta object. Its pagination is handed
                            // over with the document, which the listener receives as a List<Area>.
                            JsonAdapter<Meta> jsonAdapter = new Moshi.Builder().build().adapter(Meta.class);
                            Meta meta = allAreas.getMeta().get(jsonAdapter);
                            Pagination pagination = meta.getPagination();
                            listener.onAreasSuccess(allAreas, pagination);
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        // Network, HTTP and parsing errors from the Single all arrive here,
                        // already on the main thread.
                        listener.onFailed(e);
                    }
                });
    }

    /**
     * Unlike getAreas, this call sends no page arguments, only the area id and the token.
     */
    public void getSubAreas(OnLoadingFinishedListener listener, String areaId, String accessToken) {
        ApiClient.getClient().create(ApiServices.class).getSubArea(areaId, accessToken).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ArrayDocument<SubArea>>(){

                    @Override
                    public void onSuccess(ArrayDocument<SubArea> allSubAreas) {
                        if (allSubAreas!=null) {
                            JsonAdapter<Meta> jsonAdapter = new Moshi.Builder().build().adapter(Meta.class);
                            Meta meta = allSubAreas.getMeta().get(jsonAdapter);
                            Pagination pagination = meta.getPagination();
                            listener.onSubAreasSuccess(allSubAreas, pagination);
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        listener.onFailed(e);
                    }
                });
    }

    /**
     * Fetches the sub-areas under a parent sub-area. The result goes to onSubAreasSuccess, the
     * same callback getSubAreas uses, so the listener cannot tell the two apart.
     */
    public void getChildSubAreas(OnLoadingFinishedListener listener, String parentId, String accessToken) {
        ApiClient.getClient().create(ApiServices.class).getChildSubArea(parentId, accessToken).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ArrayDocument<SubArea>>(){

                    @Override
                    public void onSuccess(ArrayDocument<SubArea> allSubAreas) {
                        if (allSubAreas!=null) {
                            JsonAdapter<Meta> jsonAdapter = new Moshi.Builder().build().adapter(Meta.class);
                            Meta meta = allSubAreas.getMeta().get(jsonAdapter);
                            Pagination pagination = meta.getPagination();
                            listener.onSubAreasSuccess(allSubAreas, pagination);
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        listener.onFailed(e);
                    }
                });
    }

    /**
     * Callbacks run on the main thread because of observeOn, and at most one of them fires per
     * request.
     */
    interface OnLoadingFinishedListener {

        void onFailed(Throwable e);

        void onAreasSuccess(List<Area> allAreas, Pagination pagination);

        void onSubAreasSuccess(List<SubArea> subAreas, Pagination pagination);
    }

}
