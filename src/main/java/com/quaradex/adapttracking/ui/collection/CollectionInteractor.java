/*
 * Performs the two network calls of the collection screen and reports their results through
 * OnLoadingFinishedListener. Each call builds an ApiServices from the shared client, runs the
 * request on the io scheduler and delivers the outcome on the Android main thread, so the listener
 * may touch views directly. getService unwraps a JSON:API document into its service items, while
 * collectService passes the raw JSON response on unchanged. Any error from either call goes to
 * onFailed.
 */
package com.quaradex.adapttracking.ui.collection;

import com.quaradex.adapttracking.data.model.Service;
import com.quaradex.adapttracking.data.model.ServiceItem;
import com.quaradex.adapttracking.data.network.ApiClient;
import com.quaradex.adapttracking.data.network.ApiServices;
import com.quaradex.adapttracking.data.network.CollectRequest;
import com.google.gson.JsonElement;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import moe.banana.jsonapi2.ObjectDocument;

public class CollectionInteractor {

    /**
     * All callbacks run on the main thread. onSuccess answers getService, onCollectSuccess answers
     * collectService, and onFailed serves both.
     */
    interface OnLoadingFinishedListener {
        void onSuccess(List<ServiceItem> serviceItems);

        void onCollectSuccess(JsonElement jsonElement);

        void onFailed(Throwable e);
    }

    public void getService(OnLoadingFinishedListener listener, String actionUrl, String token) {
        ApiServices apiServices = ApiClient.getClient().create(ApiServices.class);

        apiServices.getService(actionUrl, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ObjectDocument<Service>>() {

                    @Override
                    public void onSuccess(ObjectDocument<Service> response) {
                        // On a null response no listener method is called.
                        if (response != null) {

                            // response.get() returns the document's primary Service resource, and
                            // only its item list is passed on.
                            listener.onSuccess(response.get().getServiceItems());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onFailed(e);
                    }
                });
    }

    public void collectService(OnLoadingFinishedListener listener, ObjectDocument<CollectRequest> collectRequest, String accessToken) {

        ApiServices apiServices = ApiClient.getClient().create(ApiServices.class);

        // The token is passed first and the document second, which is the reverse of getService's
        // argument order.
        apiServices.collectService(accessToken, collectRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<JsonElement>() {

                    @Override
                    public void onSuccess(JsonElement response) {
                        if (response != null) {

                            listener.onCollectSuccess(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onFailed(e);
                    }
                });
    }
}
