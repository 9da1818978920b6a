/*
 * Base for the UI tests. It starts a fresh server before every test and stops it after, and offers
 * helpers that type credentials into a launched sign-in screen and follow it to the home activity.
 * Further helpers wait for the home fragment and for the latest toast. Subclasses use server to
 * change or inspect what the server holds.
 */
package com.quaradex.adapttracking;

import static com.quaradex.adapttracking.stubs.AppHost.follow;
import static com.quaradex.adapttracking.stubs.AppHost.idleUntil;
import static com.quaradex.adapttracking.stubs.AppHost.launch;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.quaradex.adapttracking.stubs.AppHost;
import com.quaradex.adapttracking.stubs.StubServer;
import com.quaradex.adapttracking.ui.login.LoginActivity;
import com.quaradex.adapttracking.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Each test runs the app against its own server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = AppHost.startServer();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    protected LoginActivity enterCredentials(String userName, String password) {
        // The fields are filled directly, and the click reaches LoginActivity.onLoginClicked
        // through its view binding, which sends the typed values to the server.
        LoginActivity login = launch(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.editTextUserName)).setText(userName);
        ((EditText) login.findViewById(R.id.editTextPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    protected MainActivity signIn(String userName, String password) throws Exception {
        // The cast fails unless sign-in led to MainActivity, so a rejected sign-in shows up at
        // once as a test error.
        return (MainActivity) follow(enterCredentials(userName, password));
    }

    protected static Fragment home(MainActivity main) throws InterruptedException {
        // The home fragment may not be in place yet when MainActivity is returned, so this polls
        // the content container.
        idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.mHomeContent) != null);
        return main.getSupportFragmentManager().findFragmentById(R.id.mHomeContent);
    }

    protected static String toast() throws InterruptedException {
        // Toasts follow network replies, so this waits until one exists before reading the latest.
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }
}
