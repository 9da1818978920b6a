/*
 * Callbacks that WeightPresenter runs on the main thread after a weight is saved or after an
 * upload returns its first Media.
 */
package com.quaradex.adapttracking.ui.carweight;

import com.quaradex.adapttracking.data.model.Media;
import com.quaradex.adapttracking.ui.base.BaseView;

public interface WeightView extends BaseView {
    void onAddWeightSuccess();

    void onUploadMediaSuccess(Media media);
}
