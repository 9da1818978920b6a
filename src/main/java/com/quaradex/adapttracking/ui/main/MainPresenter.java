/*
 * Runs the main screen's two server calls, logout and trip end, on an IO thread and delivers their
 * results on the main thread to the attached MainView. endTrip stores the returned trip state and
 * then chains into logout. logout clears the local session whatever the server answers, then sends
 * the view to the login screen. Each callback checks isViewAttached before touching the view,
 * since the screen may be gone by the time the reply arrives.
 */
package com.quaradex.adapttracking.ui.main;

import android.content.Context;

import com.quaradex.adapttracking.R;
import com.quaradex.adapttracking.data.model.Trip;
import com.quaradex.adapttracking.data.model.User;
import com.quaradex.adapttracking.data.network.ApiClient;
import com.quaradex.adapttracking.data.network.ApiServices;
import com.quaradex.adapttracking.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import moe.banana.jsonapi2.ObjectDocument;

public class MainPresenter<V extends MainView> extends BasePresenter<V> implements MainPresenterListener<V> {
    public MainPresenter(Context context) {
        super(context);

    }

    @Override
    public void logout() {
        getView().showLoading();
        User user = new User();
        // The request body is a User with a fixed id of "0"; only the access token changes between
        // calls.
        user.setId("0");
        ApiClient.getClient().create(ApiServices.class)
                .logout(getAppDataManager().getAccessToken(), user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ObjectDocument<User>>() {
                    @Override
                    public void onSuccess(ObjectDocument<User> usersObjectDocument) {
                        // The session is cleared before the attach check, so it is cleared even if
                        // the screen has already closed.
                        getAppDataManager().setUserAsLoggedOut();

                        if (!isViewAttached()) {
                            return;
                        }
                        getView().navigateToLoginScreen();
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A failed request still signs the user out locally, so a network failure
                        // cannot keep the user signed in.
                        getAppDataManager().setUserAsLoggedOut();

                        if (!isViewAttached()) {
                            return;
                        }
                        getView().navigateToLoginScreen();
                        getView().hideLoading();

                    }
                });

    }

    public void endTrip() {
        getView().showLoading();
        ApiClient.getClient().create(ApiServices.class)
                .endTripe(getAppDataManager().getAccessToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ObjectDocument<Trip>>() {
                    @Override
                    public void onSuccess(ObjectDocument<Trip> doc) {
                        // The trip id, ref id and finished flag are taken from the response. Once
                        // finished is true, a later logout tap skips endTrip.
                        if (doc != null) {
                            getAppDataManager().setTripId(doc.get().getId());
                            getAppDataManager().setRefId(doc.get().getRef_id());
                            getAppDataManager().setTripFinished(doc.get().isFinished());

                        }

                        // If the screen is gone, the chain stops here: logout is not called and
                        // the user stays signed in.
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().hideLoading();

                        // logout shows the loading state again right after it is hidden here, and
                        // it takes over navigation.
                        logout();

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().hideLoading();

                        // On failure nothing is stored and no logout follows, so the user can tap
                        // logout again to retry.
                        getView().onError(R.string.server_retry_error);
                    }
                });
    }
}
