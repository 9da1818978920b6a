/*
 * WeightPresenter implements these two actions: addCarWeight takes the picture id as a string, and
 * uploadMedia takes a multipart file part and the endpoint it is posted to.
 */
package com.quaradex.adapttracking.ui.carweight;

import com.quaradex.adapttracking.ui.base.BasePresenterListener;

import okhttp3.MultipartBody;

/**
 * Actions the weight screen asks of its presenter.
 */
public interface WeightPresenterListener<V extends WeightView> extends BasePresenterListener<V> {

    void addCarWeight(String weight, String carBarcodeId,
                      String pictureId, String weightType, boolean isEntered);
    void uploadMedia(String endPoint, MultipartBody.Part file);

}
