/*
 * Links CollectionView and CollectionInteractor. onLoad and collect show the loading indicator,
 * read the stored access token and start a request, passing this presenter as the listener. The
 * result callbacks hide the indicator and update the view: loaded items are shown, a successful
 * collect shows a message and closes the screen, and a failure becomes a user message chosen by
 * HTTP status or exception type. CollectionFragment.init calls onAttach before onLoad, so the view
 * is set by the time these methods run.
 */
package com.quaradex.adapttracking.ui.collection;

import android.content.Context;

import com.quaradex.adapttracking.R;
import com.quaradex.adapttracking.data.model.ServiceItem;
import com.quaradex.adapttracking.data.network.CollectRequest;
import com.quaradex.adapttracking.ui.base.BasePresenter;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;

import moe.banana.jsonapi2.ObjectDocument;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class CollectionPresenter<V extends CollectionView> extends BasePresenter<V> implements CollectionInteractor.OnLoadingFinishedListener {

    private CollectionInteractor interactor;

    public CollectionPresenter(Context context, CollectionInteractor interactor) {
        super(context);
        this.interactor = interactor;
    }

    public void onLoad(String actionUrl) {

        getView().showLoading();
        interactor.getService(this, actionUrl, getAppDataManager().getAccessToken());
    }

    public void collect(ObjectDocument<CollectRequest> collectRequest) {

        getView().showLoading();
        interactor.collectService(this, collectRequest, getAppDataManager().getAccessToken());
    }

    @Override
    public void onSuccess(List<ServiceItem> serviceItems) {

        getView().hideLoading();
        getView().showServiceItems(serviceItems);
    }

    @Override
    public void onFailed(Throwable e) {

        getView().hideLoading();

        e.printStackTrace();
        // A 403 shows the not-authorized string. A 422 reads the error body as JSON and shows the
        // detail of the first errors entry; for example {"errors":[{"detail":"Item missing"}]}
        // shows "Item missing". Other HTTP codes produce no message after the indicator is hidden.
        if	(e instanceof HttpException)	{
            HttpException httpException	=	(HttpException)e;

            if	(httpException.code()	==	403)	{
                getView().onError(R.string.not_authorized);
            } else if (httpException.code()	==	422) {
                // If the 422 body cannot be read or is not JSON of that shape, the exception is
                // only printed and no message is shown.
                try	{
                    JSONObject	jsonObject	=	new	JSONObject(httpException.response().errorBody().string());
                    getView().onError(jsonObject.getJSONArray("errors").getJSONObject(0).getString("detail"));
                }	catch	(JSONException	|	IOException e1)	{
                    e1.printStackTrace();
                }
            }
        } else if (e instanceof SocketTimeoutException) {
            getView().onError(R.string.server_retry_error);
        } else {
            getView().onError(R.string.server_retry_error);
        }
    }

    @Override
    public void onCollectSuccess(JsonElement jsonElement) {

        // The confirmation message is shown first, and then finish pops the screen.
        getView().showMessage(R.string.collect_done);
        getView().hideLoading();
        getView().finish();
    }
}
