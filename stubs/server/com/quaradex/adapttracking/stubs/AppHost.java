// Stand-in for the Android device that hosts the app: under Robolectric it does the host's part of a
// start (the process, the manifest's providers, the launcher activity, the activities it starts, the
// main looper), against the server stand-in. `mvn -q test -Dtest=AppHost` starts the app this way and
// prints what the screen then shows; the tests start the app through it too.
package com.quaradex.adapttracking.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quaradex.adapttracking.data.network.ApiClient;
import com.quaradex.adapttracking.ui.splash.SplashActivity;
import com.squareup.picasso.PicassoProvider;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppHost {

    private static final long TIMEOUT_MILLIS = 15_000;

    /**
     * Starts the server stand-in, points the app at it, and creates the manifest's providers.
     */
    public static StubServer startServer() throws Exception {
        StubServer server = new StubServer();
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.start());
        Robolectric.setupContentProvider(PicassoProvider.class, "com.quaradex.adapttracking.com.squareup.picasso");
        return server;
    }

    /**
     * Runs the main looper until the condition holds, as the app's answers arrive from other
     * threads.
     */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + TIMEOUT_MILLIS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out waiting on the app");
            Thread.sleep(10);
        }
    }

    public static <A extends Activity> A launch(Class<A> activityClass, Intent intent) {
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /**
     * Waits for the activity to start another, then starts that one.
     */
    public static Activity follow(Activity from) throws Exception {
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        return launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    /**
     * The activity, its title and the texts shown on its screen.
     */
    public static String describe(Activity activity) {
        StringBuilder screen = new StringBuilder(activity.getClass().getSimpleName());
        if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null)
            screen.append(" \"").append(((AppCompatActivity) activity).getSupportActionBar().getTitle()).append('"');
        texts(activity.getWindow().getDecorView(), screen);
        return screen.toString();
    }

    private static void texts(View view, StringBuilder screen) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText().length() > 0 ? ((TextView) view).getText() : ((TextView) view).getHint();
            if (text != null && text.length() > 0) screen.append("\n  ").append(text);
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), screen);
    }

    @Test
    public void start() throws Exception {
        StubServer server = startServer();
        try {
            Activity screen = follow(launch(SplashActivity.class, null));
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println(describe(screen));
        } finally {
            server.stop();
        }
    }
}
