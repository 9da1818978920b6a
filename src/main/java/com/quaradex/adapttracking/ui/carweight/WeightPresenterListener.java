package com.quaradex.adapttracking.ui.carweight;

import com.quaradex.adapttracking.ui.base.BasePresenterListener;

import okhttp3.MultipartBody;

/**
 * Actions the weight screen asks of its presenter. The id argument becomes the weight value.
 */
public interface WeightPresenterListener<V extends WeightView> extends BasePresenterListener<V> {

    void addCarWeight(String id, String carBarcodeId,
                      String pictureId, String weight_type, boolean isEntered);
    void uploadMedia(String endPoint, MultipartBody.Part file);

}
