/*
 * Starts the API server on the port given by "obdevio.api.port", or 18089 if unset. It then
 * follows at most ten screens from the splash. For each screen it runs the main looper for about
 * three seconds, prints the texts, and builds the next activity from the intent the current one
 * started. The loop ends early when a screen starts nothing.
 */
package com.obdevio.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdevio.app.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: runs the stand-in API server and the launcher activity under Robolectric (the
 * app's host here), follows the screens it opens and prints each one's name and visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiServer.start(Integer.getInteger("obdevio.api.port", 18089));
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The ten-screen cap ends a chain of screens that keep starting one another.
        for (int screen = 0; activity != null && screen < 10; screen++) {
            pump(3000);
            System.out.println("== " + activity.getClass().getSimpleName());
            printTexts(activity.getWindow().getDecorView());
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Only the next started intent is followed, and its component class must extend
            // Activity.
            activity = next == null ? null : Robolectric.buildActivity(Class.forName(
                    next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    /**
     * Idles the main looper every 50 ms of real time until the period ends, so replies posted from
     * background threads get run.
     */
    private static void pump(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void printTexts(View view) {
        // A hidden view is skipped along with its whole subtree, and empty texts are not printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
