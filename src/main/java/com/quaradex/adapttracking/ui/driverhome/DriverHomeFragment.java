/*
 * A driver's car-weight form. The camera picture is shown, compressed to JPEG and uploaded as soon
 * as it comes back, and the media id from a successful upload is kept until submit. Submit reads
 * the weight, the barcode, the full or empty choice and the entered flag, and passes them with
 * that id to WeightPresenter, which reports back through onUploadMediaSuccess and
 * onAddWeightSuccess. A successful add clears the form and the kept id, so the next weight is sent
 * without a picture unless another one is taken.
 */
package com.quaradex.adapttracking.ui.driverhome;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaradex.adapttracking.R;
import com.quaradex.adapttracking.data.model.Media;
import com.quaradex.adapttracking.ui.base.BaseFragment;
import com.quaradex.adapttracking.ui.carweight.WeightPresenter;
import com.quaradex.adapttracking.ui.carweight.WeightView;
import com.quaradex.adapttracking.ui.main.MainActivity;
import com.quaradex.adapttracking.utils.Constants;

import java.io.ByteArrayOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A driver's home: records a car weight. The picture taken with the camera is uploaded first, and
 * its media id goes with the weight when the driver submits.
 */
public class DriverHomeFragment extends BaseFragment implements WeightView {

    public static final String TAG = "DriverHomeFragment";
    /**
     * The request code that onActivityResult checks to pick out the camera's result.
     */
    static final int REQUEST_IMAGE_CAPTURE = 1;

    @BindView(R.id.editTextWeight)
    EditText editTextWeight;
    @BindView(R.id.editTextCarBarcode)
    EditText editTextCarBarcode;
    @BindView(R.id.radioGroupWeightType)
    RadioGroup radioGroupWeightType;
    @BindView(R.id.checkBoxEntered)
    CheckBox checkBoxEntered;
    @BindView(R.id.imageViewPicture)
    ImageView imageViewPicture;

    WeightPresenter<WeightView> presenter;
    /**
     * The uploaded picture's media id; null until an upload succeeds.
     */
    String pictureId;

    /**
     * The arguments bundle is empty, but setting it means getArguments isn't null.
     */
    public static DriverHomeFragment newInstance() {
        Bundle args = new Bundle();
        DriverHomeFragment fragment = new DriverHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_driver_home, container, false);
        ButterKnife.bind(this, view);

        // The presenter is created and attached each time the view is created, before any click
        // can reach it.
        presenter = new WeightPresenter<>(getActivity());
        presenter.onAttach(this);
        ((MainActivity) getActivity()).setTitle(getString(R.string.car_weight));
        return view;
    }

    @Override
    protected void setUp(View view, @Nullable Bundle savedInstanceState) {

    }

    @OnClick(R.id.btnTakePicture)
    public void onTakePictureClicked() {
        // No output file is given, so the camera returns only a small bitmap in the result extras.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_IMAGE_CAPTURE);
    }

    /**
     * The camera's picture comes back as the "data" extra, a small bitmap, sent on as a JPEG.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other requests, a cancelled capture and a missing intent are ignored, and
        // any earlier pictureId is kept as it is.
        if (requestCode != REQUEST_IMAGE_CAPTURE || resultCode != Activity.RESULT_OK || data == null) return;
        Bitmap picture = (Bitmap) data.getExtras().get("data");
        imageViewPicture.setImageBitmap(picture);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Quality 90 on the 0 to 100 scale.
        picture.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), bytes.toByteArray());
        // Sent as a part named file with a fixed file name; a successful upload comes back through
        // onUploadMediaSuccess.
        presenter.uploadMedia(Constants.MEDIA_URL, MultipartBody.Part.createFormData("file", "car_weight.jpg", body));
    }

    @Override
    public void onUploadMediaSuccess(Media media) {
        // A later upload overwrites this, so only the latest picture's id is sent.
        pictureId = media.getId();
    }

    @OnClick(R.id.btnSubmit)
    public void onSubmitClicked() {
        // Any choice other than radioFull counts as empty, including no choice at all, which
        // getCheckedRadioButtonId returns as -1.
        String weightType = radioGroupWeightType.getCheckedRadioButtonId() == R.id.radioFull ? "full" : "empty";
        // Both texts are trimmed; pictureId is null when no upload has succeeded yet.
        presenter.addCarWeight(editTextWeight.getText().toString().trim(), editTextCarBarcode.getText().toString().trim(),
                pictureId, weightType, checkBoxEntered.isChecked());
    }

    @Override
    public void onAddWeightSuccess() {
        showMessage(R.string.weight_added);
        editTextWeight.setText("");
        editTextCarBarcode.setText("");
        checkBoxEntered.setChecked(false);
        // The image is cleared together with pictureId, so what is shown matches what would be
        // sent.
        imageViewPicture.setImageDrawable(null);
        pictureId = null;
    }
}
