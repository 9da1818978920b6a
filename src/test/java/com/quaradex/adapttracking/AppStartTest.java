/*
 * End-to-end Robolectric tests that launch real activities against the server that AppTestBase
 * starts, and follow the screens they open. They cover the splash version check and its update
 * dialog, the error when the server cannot be reached, and sign-in for each user type into its own
 * home fragment and title. They also cover a vendor auto-start settings screen opened on a fresh
 * start only, the server's wrong-password message, and sign-out for a driver and a supervisor.
 * server.data holds values the server answers with, so a test changes it before launching to steer
 * the app.
 */
package com.quaradex.adapttracking;

import static com.quaradex.adapttracking.stubs.AppHost.follow;
import static com.quaradex.adapttracking.stubs.AppHost.idleUntil;
import static com.quaradex.adapttracking.stubs.AppHost.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.quaradex.adapttracking.data.AppDataManager;
import com.quaradex.adapttracking.data.DataManager;
import com.quaradex.adapttracking.data.network.ApiClient;
import com.quaradex.adapttracking.data.network.ApiServices;
import com.quaradex.adapttracking.ui.cities.CitiesFragment;
import com.quaradex.adapttracking.ui.driverhome.DriverHomeFragment;
import com.quaradex.adapttracking.ui.login.LoginActivity;
import com.quaradex.adapttracking.ui.main.MainActivity;
import com.quaradex.adapttracking.ui.splash.SplashActivity;
import com.quaradex.adapttracking.ui.supervisorhome.SupervisorHomeFragment;

import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.HttpException;

/**
 * Start, sign in, home by user type, sign out.
 */
public class AppStartTest extends AppTestBase {

    /**
     * The Robolectric application, used to open fresh AppDataManager instances that read the
     * stored session.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void signedOutStartWithCurrentVersionOpensLoginInArabic() throws Exception {
        // follow yields the activity the splash went on to. With no stored session and a matching
        // version, that is the sign-in screen.
        Activity next = follow(launch(SplashActivity.class, null));

        assertTrue(next instanceof LoginActivity);
        // The default locale ends up Arabic, so the sign-in button's label is checked in Arabic.
        assertEquals("ar", Locale.getDefault().getLanguage());
        assertEquals("تسجيل الدخول", ((TextView) next.findViewById(R.id.btnLogin)).getText().toString());
    }

    @Test
    public void otherServerVersionShowsUpdateDialog() throws Exception {
        // Any server version other than the installed one triggers the dialog. Until its button is
        // pressed, the splash starts nothing.
        server.data.put("app_version", "1.13");
        SplashActivity splash = launch(SplashActivity.class, null);

        // Polled because the version reply arrives after launch returns.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Pressing the only button opens the store page for this app's package.
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.quaradex.adapttracking", store.getDataString());
    }

    @Test
    public void unreachableServerShowsTheArabicError() throws Exception {
        // With the server stopped before launch, the version request fails. The splash then shows
        // the Arabic retry toast and starts no other screen.
        server.stop();
        SplashActivity splash = launch(SplashActivity.class, null);

        assertEquals("حدث خطأ الرجاء المحاولة لاحقا", toast());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void eachUserTypeSignsInToItsHome() throws Exception {
        // Parallel arrays: index i gives the credentials, the home fragment class and the action
        // bar title for one user. The stored type check below also makes i the user type code, so
        // driver is 0, supervisor 1 and frm 2.
        String[][] users = {{"driver", "driver123"}, {"supervisor", "super123"}, {"frm", "frm123"}};
        Class<?>[] homes = {DriverHomeFragment.class, SupervisorHomeFragment.class, CitiesFragment.class};
        String[] titles = {"وزن السيارة", "المناطق", "المدن"};
        for (int i = 0; i < users.length; i++) {
            MainActivity main = signIn(users[i][0], users[i][1]);

            assertEquals(homes[i], home(main).getClass());
            assertEquals(i, new AppDataManager(context).getUserType());
            // The title may be set after the home fragment appears, so it is polled.
            idleUntil(() -> main.getSupportActionBar().getTitle() != null);
            assertEquals(titles[i], main.getSupportActionBar().getTitle().toString());
        }

        // Signed in, the start goes home without asking again.
        assertTrue(follow(launch(SplashActivity.class, null)) instanceof MainActivity);
    }

    @Test
    public void vendorAutoStartSettingsOpenAtStartButNotWhenTheHomeIsRecreated() {
        // The manufacturer is faked and the vendor's auto-start activity is registered, so
        // MainActivity finds a resolvable settings screen and starts it on first setup.
        ShadowBuild.setManufacturer("xiaomi");
        ComponentName autoStart = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(autoStart);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(autoStart, shadowOf(main.get()).getNextStartedActivity().getComponent());

        // After a recreate, the settings screen is not started a second time.
        main.recreate();
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheServersDetail() throws Exception {
        // A failed sign-in stays on this screen, so the test reads the toast instead of following.
        LoginActivity login = enterCredentials("driver", "wrong");

        assertEquals("اسم المستخدم أو كلمة المرور غير صحيحة", toast());
        assertNull(shadowOf(login).getNextStartedActivity());
        // A rejected sign-in stores nothing, so the mode stays logged out.
        assertEquals(DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType(),
                new AppDataManager(context).getCurrentUserLoggedInMode());
    }

    @Test
    public void driverWithOpenTripEndsItThenSignsOut() throws Exception {
        MainActivity main = signIn("driver", "driver123");
        // Waits for the home fragment so sign-out starts from a fully shown home screen.
        home(main);

        // For the driver, sign-out finishes the open trip both locally and in the server's data.
        // The trip id and ref stay stored while the user fields are cleared.
        main.findViewById(R.id.mLogoutImage).performClick();

        assertTrue(follow(main) instanceof LoginActivity);
        DataManager session = new AppDataManager(context);
        assertEquals("70", session.getTripId());
        assertEquals("REF-70", session.getRefId());
        assertTrue(session.isTripFinished());
        assertNull(session.getAccessToken());
        assertEquals(DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType(), session.getCurrentUserLoggedInMode());
        assertTrue(server.data.getJSONArray("users").getJSONObject(0).getJSONObject("trip").getBoolean("is_finished"));
    }

    @Test
    public void supervisorSignsOutAndTheTokenEnds() throws Exception {
        MainActivity main = signIn("supervisor", "super123");
        home(main);
        // Kept before sign-out so it can be tried against the server afterwards.
        String token = new AppDataManager(context).getAccessToken();

        main.findViewById(R.id.mLogoutImage).performClick();

        assertTrue(follow(main) instanceof LoginActivity);
        assertNull(new AppDataManager(context).getAccessToken());
        // A supervisor has no trip, so sign-out leaves the trip-finished flag false.
        assertFalse(new AppDataManager(context).isTripFinished());
        // The server no longer takes the ended token.
        Throwable error = ApiClient.getClient().create(ApiServices.class).getCities(token, 1).materialize().blockingGet().getError();
        // The request was materialized, so blockingGet returned its failure instead of throwing
        // it. This cast needs that failure to be an HTTP error.
        assertEquals(401, ((HttpException) error).code());
    }
}
