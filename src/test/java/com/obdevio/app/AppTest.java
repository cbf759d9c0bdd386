/*
 * Base class for the Robolectric tests. Before each test class it starts an ApiServer on a free
 * port and publishes its base URL as the system property obdevio.api.url. Subclasses reach a
 * signed-in MainActivity through signIn, which adds a Google account and walks SplashActivity,
 * WelcomeActivity and MainActivity. Along the way, launch, started and binding chain the
 * activities and reach their data bindings. waitUntil and settle pump the main looper with short
 * sleeps, so work finished on other threads gets delivered. Outage swaps the URL property for a
 * socket that holds connections, and texts flattens the visible text of a view tree for
 * assertions.
 */
package com.obdevio.app;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.obdevio.app.activities.MainActivity;
import com.obdevio.app.activities.SplashActivity;
import com.obdevio.app.activities.WelcomeActivity;
import com.obdevio.app.databinding.ActivityMainBinding;
import com.obdevio.app.databinding.ActivityWelcomeBinding;
import com.obdevio.app.utils.SessionManager;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import stubserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the tests: the stand-in server, waiting for the app, and signing in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Shared by every test in a class and replaced by startServer at the start of each test class.
     */
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() {
        // Port 0 lets the system choose a free port, so test classes running in turn never clash
        // on a fixed one.
        server = ApiServer.start(0);
        System.setProperty("obdevio.api.url", server.base());
    }

    /** Points the app at a port that holds its requests until fail(), which drops them as a lost network does. */
    protected static class Outage implements AutoCloseable {
        /**
         * Field initializers run before the constructor body, so this captures the URL in force
         * before the constructor overwrites the property; close puts it back.
         */
        private final String url = System.getProperty("obdevio.api.url");
        /**
         * Connections to this port are accepted but never read or answered, so the app's requests
         * hang until fail().
         */
        private final ServerSocket port = new ServerSocket(0);
        /**
         * A copy-on-write list, because the accept thread adds sockets while fail() iterates them
         * on the test thread.
         */
        private final List<Socket> held = new CopyOnWriteArrayList<>();

        protected Outage() throws IOException {
            System.setProperty("obdevio.api.url", "http://127.0.0.1:" + port.getLocalPort() + "/");
            // The loop ends only when port.close() makes accept() throw, which also ends the
            // thread.
            new Thread(() -> {
                try {
                    while (true) {
                        held.add(port.accept());
                    }
                } catch (IOException closed) {
                    // fail() closed the port
                }
            }).start();
        }

        /**
         * The listening socket is closed first so no new connection joins the list during the
         * loop; closing each held socket then breaks the app's pending calls. Calling it again
         * from close() only closes sockets that are already closed.
         */
        protected void fail() throws IOException {
            port.close();
            for (Socket s : held) {
                s.close();
            }
        }

        /**
         * try-with-resources always ends the outage and restores the saved URL, even when the test
         * never called fail() itself.
         */
        @Override
        public void close() throws IOException {
            fail();
            System.setProperty("obdevio.api.url", url);
        }
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected SessionManager session() {
        return new SessionManager(app());
    }

    /** Runs the main looper until the condition holds, while the app's requests finish. */
    protected void waitUntil(String what, BooleanSupplier condition) {
        // The deadline is 10 s of wall time. Each round idles the main looper before testing the
        // condition, so callbacks posted by background responses run first. The 20 ms sleep lets
        // those background threads progress.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /**
     * Pumps the looper for a fixed 600 ms with no condition; used before asserting that something
     * did not change.
     */
    protected void settle() {
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and becoming visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(app(), type));
    }

    /** Waits for the activity to start the given screen and returns the intent. */
    protected Intent started(Activity from, Class<? extends Activity> type) {
        // A one-slot array because the lambda cannot assign a local variable.
        Intent[] found = new Intent[1];
        waitUntil(type.getSimpleName(), () -> {
            // getNextStartedActivity removes the intent from the queue, so started intents of
            // other types are consumed and dropped while waiting.
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Signs a new Google account in from the app's start; returns MainActivity once its pages are set. */
    protected MainActivity signIn() {
        String email = "u" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
        // The account is registered with Robolectric's shadow AccountManager under type com.google
        // before the splash screen starts.
        shadowOf(AccountManager.get(app())).addAccount(new Account(email, "com.google"));
        SplashActivity splash = launch(SplashActivity.class);
        // Robolectric only records started intents, so each next screen is launched by hand from
        // the recorded intent.
        WelcomeActivity welcome = launch(WelcomeActivity.class, started(splash, WelcomeActivity.class));
        this.<ActivityWelcomeBinding>binding(welcome).btnSignIn.performClick();
        MainActivity main = launch(MainActivity.class, started(welcome, MainActivity.class));
        assertEquals(email, session().getUser().getEmail());
        // The pager adapter is the signal that MainActivity has built its pages.
        waitUntil("pages", () -> this.<ActivityMainBinding>binding(main).viewPager.getAdapter() != null);
        return main;
    }

    /** The data binding of an activity's content view. */
    protected <T extends ViewDataBinding> T binding(Activity activity) {
        // The first child of android.R.id.content is the layout root; getBinding returns null for
        // a view not inflated through data binding, which the assert catches.
        T binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertNotNull(binding);
        return binding;
    }

    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // isShown is false for any hidden ancestor as well, so a whole hidden subtree is skipped.
        // Text is collected depth-first in layout order, and empty texts are left out.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
