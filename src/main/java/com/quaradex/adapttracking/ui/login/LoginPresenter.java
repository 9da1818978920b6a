/*
 * Sends the user name and password to the server's login call on an IO thread and handles the
 * reply on the main thread. On success it maps the returned user's type onto a
 * DataManager.UserType and stores the token and profile through the shared DataManager. Then, only
 * if the view is still attached, it hides loading and asks the view to open the home screen. On
 * failure it shows the first error detail from the server's response body when that parses, and
 * otherwise a generic retry message.
 */
package com.quaradex.adapttracking.ui.login;

import android.content.Context;

import com.quaradex.adapttracking.R;
import com.quaradex.adapttracking.data.DataManager;
import com.quaradex.adapttracking.data.model.User;
import com.quaradex.adapttracking.data.network.ApiClient;
import com.quaradex.adapttracking.data.network.ApiServices;
import com.quaradex.adapttracking.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import moe.banana.jsonapi2.ObjectDocument;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * Signs in against the server and stores the user it answers with, access token included.
 */
public class LoginPresenter<V extends LoginView> extends BasePresenter<V> {

    public LoginPresenter(Context context) {
        super(context);
    }

    public void login(String userName, String password) {
        // Calls getView() at once, so login must only be called while a view is attached.
        getView().showLoading();
        User user = new User();
        // Every sign-in request carries a fixed id of "0". The id actually stored below comes from
        // the server's answer.
        user.setId("0");
        user.setUsername(userName);
        user.setPassword(password);
        ApiClient.getClient().create(ApiServices.class)
                .login(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ObjectDocument<User>>() {
                    @Override
                    public void onSuccess(ObjectDocument<User> userObjectDocument) {
                        User signedIn = userObjectDocument.get();
                        DataManager.UserType userType = null;
                        // userType stays null when the server sends no type or one that no
                        // constant matches. If two constants shared a code, the later one would
                        // win.
                        for (DataManager.UserType type : DataManager.UserType.values())
                            if (signedIn.getUser_type() != null && type.getType() == signedIn.getUser_type()) userType = type;
                        // Stored before the attachment check, so a reply arriving after the screen
                        // is gone still leaves the user signed in. The picture URL is null when
                        // the user has no profile picture.
                        getAppDataManager().updateUserInfo(
                                signedIn.getAccess_token(),
                                Long.valueOf(signedIn.getId()),
                                DataManager.LoggedInMode.LOGGED_IN_MODE_SERVER,
                                signedIn.getUsername(),
                                userType,
                                signedIn.getEmail(),
                                signedIn.getProfile_picture() != null ? signedIn.getProfile_picture().getSmall() : null,
                                signedIn.getPhone());
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().hideLoading();
                        getView().openMainActivity();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The reply can arrive after the screen has detached. This check and the
                        // one in onSuccess stop any view call in that case.
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().hideLoading();
                        // The server's error detail, such as a wrong password, is shown as sent.
                        if (e instanceof HttpException) {
                            try {
                                // Expects an error body shaped like {"errors":[{"detail":...}]}
                                // and shows only the first detail. A body that does not parse, or
                                // lacks those keys, throws JSONException and falls through to the
                                // generic message.
                                JSONObject errObj = new JSONObject(((HttpException) e).response().errorBody().string());
                                getView().onError(errObj.getJSONArray("errors").getJSONObject(0).getString("detail"));
                                return;
                            } catch (JSONException | IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        // Reached for network failures, non-HTTP errors and unreadable error
                        // bodies alike.
                        getView().onError(R.string.server_retry_error);
                    }
                });
    }
}
