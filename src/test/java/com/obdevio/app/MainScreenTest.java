/*
 * Drives the main screen after sign-in: the four bottom-bar pages, the drawer's labels, its
 * notification switch and its outgoing links, the premium state shown once a subscription exists
 * on the server, the privacy and terms web sheets, and the match between binding fields and view
 * ids. The helpers wait for the pager adapter, read the VIEW intent a click starts, and open,
 * check and close a web sheet. The sheet helper needs each sheet fully closed before the next
 * opens, because all of them share one fragment tag.
 */
package com.obdevio.app;

import android.content.Intent;
import android.net.Uri;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.*;
import com.google.firebase.messaging.FirebaseMessaging;
import com.obdevio.app.activities.*;
import com.obdevio.app.bottomSheets.WebBottomSheet;
import com.obdevio.app.databinding.*;
import com.obdevio.app.fragments.*;
import java.lang.reflect.Field;
import java.net.*;
import java.text.*;
import java.util.*;
import org.junit.Test;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Main screen, privacy and terms sheets, and the binding slots of activity_main. */
public class MainScreenTest extends AppTest {

    /**
     * Page fragments can only exist once the pager has an adapter, so tab clicks made before this
     * point could find nothing.
     */
    private ActivityMainBinding pages(MainActivity main) {
        ActivityMainBinding b = binding(main);
        waitUntil("pages", () -> b.viewPager.getAdapter() != null);
        return b;
    }

    private static String t(TextView v) {
        return v.getText().toString();
    }

    /**
     * Takes the next activity recorded by the shadow and asserts it is a VIEW intent; if the click
     * started nothing, the getAction call fails with a NullPointerException.
     */
    private static Uri viewed(MainActivity main, View link) {
        link.performClick();
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        return i.getData();
    }

    @Test
    public void mainScreenPagesBarAndDrawer() {
        var main = signIn();
        var b = pages(main);
        // The four arrays are parallel: index i is one tab's button, label, icon and expected
        // fragment class.
        View[] btns = {b.btnHome, b.btnDiscover, b.btnTv, b.btnWatch};
        TextView[] tvs = {b.tvHome, b.tvDiscover, b.tvTv, b.tvWatch};
        ImageView[] imgs = {b.imgHome, b.imgDiscover, b.imgTv, b.imgWatch};
        Class<?>[] types = {HomeFragment.class, DiscoverFragment.class, LiveTvFragment.class, WatchListFragment.class};
        int on = main.getColor(R.color.app_color), off = main.getColor(R.color.gray_light_text);
        // The order 2, 3, 0, 1 is not the bar's own order, so every click moves to a tab other
        // than its neighbour.
        for (int i : new int[]{2, 3, 0, 1}) {
            btns[i].performClick();
            Fragment[] f = {null};
            // The one-slot array lets the lambda hand the fragment it finds, tagged "f" plus the
            // current index, to the assertions below.
            waitUntil("page " + i, () -> (f[0] = main.getSupportFragmentManager().findFragmentByTag("f" + b.viewPager.getCurrentItem())) != null
                    && f[0].isResumed() && tvs[i].getCurrentTextColor() == on);
            assertTrue(types[i].isInstance(f[0]));
            // Exactly the chosen tab has its text and icon tint in the app colour; the other three
            // are grey.
            for (int j = 0; j < 4; j++) {
                assertEquals(j == i ? on : off, tvs[j].getCurrentTextColor());
                assertEquals(j == i ? on : off, imgs[j].getImageTintList().getDefaultColor());
            }
        }
        var nav = b.navBar;
        // The shown name is the email's local part, so "ana@host" gives "ana".
        assertEquals(session().getUser().getEmail().split("@")[0], t(nav.tvUserName));
        assertEquals(main.getString(R.string.subscribe_to), t(nav.tvForPro));
        // A user without a subscription sees the subscribe label, an enabled pro row and a hidden
        // date row.
        assertTrue(nav.loutPro.isEnabled() && nav.loutDate.getVisibility() == View.GONE);
        // Packages arrive asynchronously, so the product id can only be read after this wait.
        waitUntil("packages", () -> session().getSubscriptionData() != null);
        assertEquals("premium_yearly", session().getSubscriptionData().getYearlyData().getAndroidProductId());

        // The switch starts checked. One click leaves topic "flixy" and clears the "notification"
        // flag, and a second click restores both.
        var topics = FirebaseMessaging.getInstance();
        assertTrue(nav.notiSwitch.isChecked());
        nav.notiSwitch.performClick();
        assertFalse(topics.getTopics().contains("flixy") || session().getBooleanValue("notification"));
        nav.notiSwitch.performClick();
        assertTrue(topics.getTopics().contains("flixy") && session().getBooleanValue("notification"));

        // Help opens a WhatsApp API link, and rate carries the app's package name as the "id"
        // query parameter.
        assertEquals("api.whatsapp.com", viewed(main, nav.loutHelp).getHost());
        assertEquals(main.getPackageName(), viewed(main, nav.loutRate).getQueryParameter("id"));
        nav.loutDownloads.performClick();
        started(main, DownloadsActivity.class);
        nav.btnEdit.performClick();
        started(main, EditProfileActivity.class);
    }

    @Test
    public void drawerShowsPremiumUntilExpiry() throws Exception {
        signIn();
        // Subscribes through the server's endpoint for package 1 before the main screen is
        // launched, so that screen reads a premium user.
        var c = (HttpURLConnection) new URL(server.base() + "User/makeUserSubscribe").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("user_id=" + session().getUser().getUserId() + "&package_id=1").getBytes());
        // Keeps only the digits, dashes, colons and spaces after "until ", which the parse below
        // expects in the form yyyy-MM-dd HH:mm:ss.
        String until = new String(c.getInputStream().readAllBytes()).replaceAll(".*until ([-0-9: ]+).*", "$1");
        Date end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(until);
        var main = launch(MainActivity.class);
        var nav = pages(main).navBar;
        assertEquals(main.getString(R.string.you_are), t(nav.tvForPro));
        assertEquals(View.VISIBLE, nav.loutDate.getVisibility());
        // The drawer shows the expiry in the device's default medium date format, and it disables
        // the pro row.
        assertEquals(DateFormat.getDateInstance(DateFormat.MEDIUM).format(end), t(nav.tvDate));
        assertFalse(nav.loutPro.isEnabled());
        assertTrue(session().getBooleanValue("is_premium"));
    }

    private void sheet(FragmentActivity a, View link, int title, String page) {
        FragmentManager fm = a.getSupportFragmentManager();
        link.performClick();
        waitUntil("sheet", () -> fm.findFragmentByTag("WebBottomSheet") instanceof WebBottomSheet s && s.getView() != null);
        View v = fm.findFragmentByTag("WebBottomSheet").getView();
        assertEquals(a.getString(title), t(v.findViewById(R.id.tv_title)));
        // The sheet's WebView must have loaded the server base plus the page name, for example
        // base + "privacy".
        assertEquals(server.base() + page, shadowOf((WebView) v.findViewById(R.id.web_view)).getLastLoadedUrl());
        v.findViewById(R.id.btn_close).performClick();
        waitUntil("closed", () -> fm.findFragmentByTag("WebBottomSheet") == null);
    }

    @Test
    public void privacyAndTermsSheetsLoadSettingsPages() {
        var main = signIn();
        var nav = pages(main).navBar;
        sheet(main, nav.loutPrivacy, R.string.sa_privacy, "privacy");
        // The pro screen reached from the drawer has its own privacy and terms links, checked with
        // the same helper.
        nav.loutPro.performClick();
        var pro = launch(ProTripayActivity.class, started(main, ProTripayActivity.class));
        sheet(pro, pro.findViewById(R.id.tv_privacy_policy), R.string.sa_privacy, "privacy");
        sheet(pro, pro.findViewById(R.id.tv_terms), R.string.sa_terms, "terms");
    }

    private static void filled(Object b, Map<View, String> seen) throws Exception {
        // The view fields are read from the public fields declared one level above the binding's
        // runtime class.
        for (Field f : b.getClass().getSuperclass().getFields()) {
            if (f.get(b) instanceof View v) {
                // The identity map returns the earlier field name if a view is held twice, and the
                // assertion then names the field.
                assertNull(f.getName(), seen.put(v, f.getName()));
                // A field name must equal its id entry name with underscores removed, ignoring
                // case: id "btn_home" gives "btnhome", which matches "btnHome".
                assertTrue(f.getName(), f.getName().equalsIgnoreCase(v.getResources().getResourceEntryName(v.getId()).replace("_", "")));
            }
        }
    }

    @Test
    public void bindingFillsTaggedIdAndIncludedSlotsOfMain() throws Exception {
        var main = signIn();
        ActivityMainBinding b = binding(main);
        Map<View, String> seen = new IdentityHashMap<>();
        filled(b, seen);
        filled(b.navBar, seen);
        // The main binding and the included nav bar together hold 31 distinct views.
        assertEquals(31, seen.size());
        assertSame(b.navBar, DataBindingUtil.getBinding(b.navBar.getRoot()));
        View plain = LayoutInflater.from(main).inflate(android.R.layout.simple_list_item_1, null);
        // A platform layout not made for data binding has no binding, so bind rejects it.
        assertThrows(IllegalArgumentException.class, () -> DataBindingUtil.bind(plain));
    }
}
