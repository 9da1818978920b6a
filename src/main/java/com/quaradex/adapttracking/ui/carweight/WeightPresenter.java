/*
 * Saves a new car weight record and uploads a media file to the server, reporting each outcome to
 * the attached WeightView. Each call shows the loading indicator first, runs the network request
 * on the IO scheduler and delivers the result on the Android main thread. Both requests handle
 * failures the same way: an HTTP error body is parsed as JSON and the "detail" of its first
 * "errors" entry is shown, and every other failure shows a generic retry message. The access token
 * and the view come from BasePresenter.
 */
package com.quaradex.adapttracking.ui.carweight;

import android.content.Context;

import com.quaradex.adapttracking.R;
import com.quaradex.adapttracking.data.model.CarWeight;
import com.quaradex.adapttracking.data.model.Media;
import com.quaradex.adapttracking.data.network.ApiClient;
import com.quaradex.adapttracking.data.network.ApiServices;
import com.quaradex.adapttracking.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.SocketTimeoutException;

import moe.banana.jsonapi2.ArrayDocument;
import moe.banana.jsonapi2.ObjectDocument;

import okhttp3.MultipartBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class WeightPresenter<V extends WeightView> extends BasePresenter<V>
        implements WeightPresenterListener<V> {


    /**
     * The context goes to BasePresenter, which supplies getView, isViewAttached and the app data
     * manager used below.
     */
    public WeightPresenter(Context context) {
        super(context);
    }


    /**
     * Builds a CarWeight from the arguments and posts it with the stored access token; a view must
     * be attached on entry, since getView is called before any attached check.
     */
    @Override
    public void addCarWeight(String weight, String carBarcodeId, String pictureId, String weightType,boolean isEntered) {
        getView().showLoading();
        CarWeight carWeight = new CarWeight();
        // A new record is sent with the fixed id string "0" rather than with no id.
        carWeight.setId("0");
        carWeight.setWeight_type(weightType);
        carWeight.setPicture(pictureId);
        carWeight.setWeight(weight);
        carWeight.setCar_barcode(carBarcodeId);
        carWeight.setIs_entered(isEntered);
        // subscribeOn moves the HTTP call off the main thread; observeOn brings both callbacks
        // back to it so the view can be updated.
        ApiClient.getClient().create(ApiServices.class).addCarWeight(getAppDataManager().getAccessToken(), carWeight)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ObjectDocument<CarWeight>>() {
                    @Override
                    public void onSuccess(ObjectDocument<CarWeight> carWeightObjectDocument) {

                        // A null document skips the success callback but still reaches hideLoading
                        // below.
                        if (carWeightObjectDocument != null) {

                            // If the view was detached while the request ran, nothing is shown.
                            if (!isViewAttached()) {
                                return;
                            }

                            getView().onAddWeightSuccess();

                        }
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (!isViewAttached()) {
                            return;
                        }


                        // Only HTTP errors carry a body to read; every other failure goes to the
                        // retry message.
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            int code = exception.code();
                            try {
                                // If the error body is not valid JSON, JSONException sends the
                                // code to the retry message.
                                String message = exception.response().errorBody().string();
                                JSONObject errObj = new JSONObject(message);
                                // Branch choice, traced: a 422 shows errors[0].detail; any other
                                // status whose body has an "errors" array does the same; a 500
                                // without that array shows the top-level "error" string; anything
                                // else, for example a 404 with {"message":"x"}, shows the retry
                                // message.
                                if (code == 422) {
                                    // A 422 body with no "errors" array or an empty one throws
                                    // JSONException and ends in the retry message.
                                    JSONObject errors = errObj.getJSONArray("errors").getJSONObject(0);
                                    getView().onError(errors.getString("detail"));
                                } else if (errObj.has("errors")) {
                                    JSONObject errors = errObj.getJSONArray("errors").getJSONObject(0);
                                    getView().onError(errors.getString("detail"));
                                } else if (code == 500) {
                                    getView().onError(errObj.getString("error"));
                                } else
                                    getView().onError(R.string.server_retry_error);

                            } catch (JSONException e1) {
                                // If the body is not the expected JSON or cannot be read, the
                                // retry message is shown, and loading is hidden below.
                                e1.printStackTrace();
                                getView().onError(R.string.server_retry_error);
                            } catch (IOException ex) {
                                ex.printStackTrace();
                                getView().onError(R.string.server_retry_error);
                            }
                        } else {
                            // Timeouts, other IO failures and any other throwable all produce the
                            // same retry message.
                            if (e instanceof SocketTimeoutException) {
                                getView().onError(R.string.server_retry_error);
                            } else {
                                if (e instanceof IOException) {
                                    getView().onError(R.string.server_retry_error);
                                } else {
                                    getView().onError(R.string.server_retry_error);
                                }
                            }
                        }
                        // Loading is hidden after every handled error, but not when the view was
                        // detached.
                        getView().hideLoading();
                    }
                });
    }


    /**
     * Posts one multipart file part to the given endpoint; unlike addCarWeight, no access token is
     * passed with this call.
     */
    @Override
    public void uploadMedia(String endPoint, MultipartBody.Part file) {
        getView().showLoading();
        ApiClient.getClient().create(ApiServices.class).uploadMedia(endPoint, file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ArrayDocument<Media>>() {
                    @Override
                    public void onSuccess(ArrayDocument<Media> mediaArrayDocument) {
                        // Only the first Media of a non-empty response is passed on; a null or
                        // empty document just hides loading.
                        if (mediaArrayDocument != null && !mediaArrayDocument.isEmpty()) {
                            getView().onUploadMediaSuccess(mediaArrayDocument.get(0));
                        }
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (!isViewAttached()) {
                            return;
                        }
                        // Same handling as addCarWeight but with no per-status branches: any
                        // status whose body has an "errors" array shows errors[0].detail, and all
                        // others show the retry message.
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            try {
                                String message = exception.response().errorBody().string();
                                JSONObject errObj = new JSONObject(message);
                                if (errObj.has("errors")) {
                                    JSONObject errors = errObj.getJSONArray("errors").getJSONObject(0);
                                    getView().onError(errors.getString("detail"));
                                } else
                                    getView().onError(R.string.server_retry_error);
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                                getView().onError(R.string.server_retry_error);
                            } catch (IOException ex) {
                                ex.printStackTrace();
                                getView().onError(R.string.server_retry_error);
                            }
                        } else {
                            if (e instanceof SocketTimeoutException) {
                                getView().onError(R.string.server_retry_error);
                            } else {
                                if (e instanceof IOException) {
                                    getView().onError(R.string.server_retry_error);
                                } else {
                                    getView().onError(R.string.server_retry_error);
                                }
                            }
                        }
                        // Reached after every handled error while the view is attached.
                        getView().hideLoading();

                    }
                });
    }
}
