/*
 * Checks the splash screen's routing, Google sign-in, log out and a stored deep link. Several
 * tests point the "obdevio.api.url" property at a port where nothing listens, using closeServer.
 * They restore the returned URL in a finally block so later requests reach the server again.
 */
package com.obdevio.app;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.appcompat.app.AlertDialog;

import com.obdevio.app.activities.MainActivity;
import com.obdevio.app.activities.MovieDetailActivity;
import com.obdevio.app.activities.NoInternetActivity;
import com.obdevio.app.activities.SeriesDetailActivity;
import com.obdevio.app.activities.SplashActivity;
import com.obdevio.app.activities.WelcomeActivity;
import com.obdevio.app.databinding.ActivityMainBinding;
import com.obdevio.app.databinding.ActivityWelcomeBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Start routing, Google sign-in, log out and the pending deep link. */
public class StartSignInTest extends AppTest {

    @Test
    public void startLoadsSettingsAndRoutesByStoredUser() {
        // With no stored user the splash goes to Welcome, having stored the settings whose privacy
        // URL points at the server.
        SplashActivity splash = launch(SplashActivity.class);
        started(splash, WelcomeActivity.class);
        assertEquals(server.base() + "privacy", session().getAppSettings().getData().getPrivacyUrl());
        signIn();
        // Once a user is signed in, a new splash goes straight to MainActivity.
        started(launch(SplashActivity.class), MainActivity.class);
    }

    @Test
    public void otherAppVersionShowsUpdateDialog() {
        // The installed version name is set to 1.0.0, and the dialog must show both it and 1.1.9.
        // The splash waits, and the negative button finishes it.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionName = "1.0.0";
        SplashActivity splash = launch(SplashActivity.class);
        waitUntil("update dialog", () -> ShadowDialog.getLatestDialog() != null);
        String shown = String.join("|", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        assertTrue(shown, shown.contains("(1.1.9)") && shown.contains("(1.0.0)"));
        settle();
        assertNull(shadowOf(splash).getNextStartedActivity());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitUntil("splash closes", splash::isFinishing);
    }

    @Test
    public void failedSettingsGoOfflineOnlyWithoutNetwork() throws Exception {
        String url = closeServer();
        try {
            SplashActivity splash = launch(SplashActivity.class);
            waitUntil("error toast", () -> ShadowToast.getLatestToast() != null);
            // While a network is still active, failed settings only show a toast and the splash
            // stays put.
            assertNull(shadowOf(splash).getNextStartedActivity());
            // With no active network, the same failure routes to NoInternetActivity and finishes
            // the splash.
            shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
            splash = launch(SplashActivity.class);
            started(splash, NoInternetActivity.class);
            assertTrue(splash.isFinishing());
        } finally {
            System.setProperty("obdevio.api.url", url);
        }
        // A splash left before its settings arrive routes nowhere.
        try (Outage outage = new Outage()) {
            ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
            left.pause().stop().destroy();
            // The failure is triggered only after the splash is destroyed, and the settle lets any
            // late callback run.
            outage.fail();
            settle();
            assertNull(shadowOf(left.get()).getNextStartedActivity());
        }
    }

    private static String closeServer() throws Exception {
        String url = System.getProperty("obdevio.api.url");
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("obdevio.api.url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        return url;
    }

    @Test
    public void failedSignInStaysOnWelcome() throws Exception {
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        this.<ActivityWelcomeBinding>binding(welcome).btnSignIn.performClick();
        settle();
        // With no Google account on the device, sign-in stops at this message.
        assertEquals("No Google account on this device", ShadowToast.getTextOfLatestToast());
        // An account of type "com.google" gets past that check, and the closed server then gives
        // the generic error.
        shadowOf(AccountManager.get(app())).addAccount(new Account("x@example.com", "com.google"));
        String url = closeServer();
        try {
            this.<ActivityWelcomeBinding>binding(welcome).btnSignIn.performClick();
            waitUntil("error toast", () -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("obdevio.api.url", url);
        }
        assertNull(shadowOf(welcome).getNextStartedActivity());
        assertNull(session().getUser());
    }

    @Test
    public void signInRegistersTheGoogleAccount() {
        signIn();
        String email = session().getUser().getEmail();
        // A new account's full name is its email's local part, and its login type is 1.
        assertEquals(email.substring(0, email.indexOf('@')), session().getUser().getFullname());
        assertEquals(1, session().getUser().getLoginType());
    }

    @Test
    public void logoutClearsSessionAndRestarts() {
        MainActivity main = signIn();
        // Log out asks for confirmation. "Yes" starts the splash, clears the user and finishes
        // main, and that splash then routes to Welcome.
        this.<ActivityMainBinding>binding(main).navBar.loutLogOut.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_yes).performClick();
        Intent splash = started(main, SplashActivity.class);
        assertNull(session().getUser());
        assertTrue(main.isFinishing());
        started(launch(SplashActivity.class, splash), WelcomeActivity.class);
    }

    @Test
    public void pendingDeepLinkOpensDetail() {
        signIn();
        // Content type "1" opens movie detail for id 101, and main clears the stored link once it
        // has read it.
        session().saveStringValue("branch_data", "{\"Branch_contentType\":\"1\",\"Branch_contentID\":\"101\"}");
        MainActivity main = launch(MainActivity.class);
        Intent movie = started(main, MovieDetailActivity.class);
        assertNull(session().getBranchData());
        MovieDetailActivity detail = launch(MovieDetailActivity.class, movie);
        waitUntil("movie title", () -> texts(detail.getWindow().getDecorView()).contains("The Long Harbor"));
        // Content type "2" opens series detail and passes the id on as the Branch_contentID extra.
        session().saveStringValue("branch_data", "{\"Branch_contentType\":\"2\",\"Branch_contentID\":\"201\"}");
        assertEquals("201", started(launch(MainActivity.class), SeriesDetailActivity.class).getStringExtra("Branch_contentID"));
        assertNull(session().getBranchData());
    }
}
