/*
 * Checks at startup whether the installed app matches the version the server reports as current.
 * The request runs on an IO thread. On the main thread, the reply's current version is compared
 * with the package's versionName. The view then either continues to home or login, or shows an
 * update dialog.
 */
package com.quaradex.adapttracking.ui.splash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.quaradex.adapttracking.data.model.AppVersion;
import com.quaradex.adapttracking.data.network.ApiClient;
import com.quaradex.adapttracking.data.network.ApiServices;
import com.quaradex.adapttracking.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import moe.banana.jsonapi2.ObjectDocument;

public class SplashPresenter< V extends SplashView> extends BasePresenter<V> implements SplashPresenterListener<V> {
    public SplashPresenter(Context context) {
        super(context);
    }

    @Override
    public void getCurrentAppVersion() {
        ApiClient.getClient().create(ApiServices.class)
                .getCurrentVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ObjectDocument<AppVersion>>() {
                    @Override
                    public void onSuccess(ObjectDocument<AppVersion> appVersionObjectDocument) {
                        String currentVersion;
                        try {
                            // Flags of 0 ask for no extra package data; only versionName is read.
                            PackageInfo pInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
                            // versionName is compared as text, so "1.10" and "1.1" differ.
                            currentVersion = pInfo.versionName;

                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                            // This error appears, and then the update dialog appears as well,
                            // because the comparison below fails.
                            getView().onError("حدث خطأ الرجاء المحاولة لاحقا");
                            // With the lookup failed, null is used so the comparison below fails
                            // and the update dialog shows.
                            currentVersion = null;

                        }

                        // A null reply also leads to the update dialog. equals is called on the
                        // server's string, so a null installed version is allowed. For example,
                        // with the server at "2.0", an installed "2.0" goes on to home or login,
                        // while "1.9" gets the dialog.
                        if (appVersionObjectDocument != null && appVersionObjectDocument.get().getCurrent_version().equals(currentVersion)) {
                            getView().navigateToHomeOrLoginActivity();

                        } else {
                            getView().showUpdateDialog();

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows only this error; neither navigation nor the
                        // update dialog follows.
                        getView().onError("حدث خطأ الرجاء المحاولة لاحقا");
                    }
                })

        ;
    }
}
