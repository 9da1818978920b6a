/*
 * Signs in as the driver, fills the weight form on the home fragment and submits it, then checks
 * what the server received. The first test runs the camera path: take-picture must launch an image
 * capture intent, a small bitmap is fed back as the result, and the app uploads it as media before
 * the weight is sent with that media's id. The second test submits an empty weight and expects the
 * server's validation detail as a toast, with nothing stored.
 */
package com.quaradex.adapttracking;

import static com.quaradex.adapttracking.stubs.AppHost.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.quaradex.adapttracking.ui.main.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * A car weight recorded with its picture.
 */
public class DriverHomeTest extends AppTestBase {

    private MainActivity main;
    private View form;

    /**
     * Signs in and sets main and form for the test, so each test calls it first.
     */
    private void fill(String weight, String carBarcode) throws Exception {
        main = signIn("driver", "driver123");
        form = home(main).getView();
        ((EditText) form.findViewById(R.id.editTextWeight)).setText(weight);
        ((EditText) form.findViewById(R.id.editTextCarBarcode)).setText(carBarcode);
    }

    @Test
    public void pictureIsUploadedAndGoesWithTheWeight() throws Exception {
        fill("12.5", "CAR-9");
        form.findViewById(R.id.radioEmpty).performClick();
        ((CheckBox) form.findViewById(R.id.checkBoxEntered)).setChecked(true);

        form.findViewById(R.id.btnTakePicture).performClick();
        Intent camera = shadowOf(main).peekNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // An 8 by 8 bitmap is enough, since the test only checks that some bytes were uploaded.
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // The result carries the bitmap under the "data" extra, the key a capture intent uses to
        // return a thumbnail.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        // Waits for exactly one uploaded item and for the latest dialog to close, so submit does
        // not run before the upload has finished.
        idleUntil(() -> server.media.size() == 1 && !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(server.media.get("1").length > 0);

        form.findViewById(R.id.btnSubmit).performClick();

        assertEquals("تم تسجيل الوزن بنجاح", toast());
        JSONObject weight = server.carWeights.get(0);
        assertEquals("12.5", weight.getString("weight"));
        assertEquals("CAR-9", weight.getString("car_barcode"));
        // The upload stored under id "1" is the one the weight names as its picture.
        assertEquals("1", weight.getString("picture"));
        // Choosing radioEmpty is sent as the weight_type value "empty".
        assertEquals("empty", weight.getString("weight_type"));
        assertTrue(weight.getBoolean("is_entered"));
        // A successful submit clears the weight field for the next entry.
        assertEquals("", ((EditText) form.findViewById(R.id.editTextWeight)).getText().toString());
    }

    @Test
    public void emptyWeightShowsTheServersDetail() throws Exception {
        fill("", "CAR-9");

        form.findViewById(R.id.btnSubmit).performClick();

        // The server rejects the blank weight, and its detail text becomes the toast.
        assertEquals("الوزن مطلوب", toast());
        assertTrue(server.carWeights.isEmpty());
    }
}
