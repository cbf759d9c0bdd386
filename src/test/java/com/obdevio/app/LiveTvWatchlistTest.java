/*
 * Tests the live TV and watchlist pages of MainActivity's pager and ChannelByCategoriesActivity.
 * open switches pages with the bottom buttons and returns the resumed fragment's view, found by
 * tag "f" plus the pager's current index. Server state is read directly. views reads ApiServer's
 * private counts map by reflection, keyed "TV" plus the channel id, and post and add call Content
 * endpoints over HttpURLConnection. tap and find locate views through findViewsWithText.
 */
package com.obdevio.app;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obdevio.app.activities.*;
import com.obdevio.app.databinding.*;
import com.obdevio.app.fragments.*;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.*;
import java.time.Duration;
import java.util.*;

import stubserver.ApiServer;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The live TV page, channels by category and the watchlist page. */
public class LiveTvWatchlistTest extends AppTest {

    @Test
    public void liveTvPlaysCountsOffersPremiumOpensCategory() {
        MainActivity main = signIn();
        View page = open(main, LiveTvFragment.class);
        waitUntil("channels", () -> find(page, "Track Side") != null);
        // The count is read before the tap, so the wait can expect exactly one more view.
        int views = views("301");
        tap(page, "Harbor News 24");
        assertTrue(started(main, PlayerActivity.class).getStringExtra("live_tv_model").contains("Harbor News 24"));
        waitUntil("view counted", () -> views("301") == views + 1);
        // Arena Sports HD is premium, so tapping it opens the subscribe dialog and no player.
        tap(page, "Arena Sports HD");
        subscribe(main);
        // A premium channel that was not played gets no counted view.
        assertEquals(0, views("303"));

        // The chip opens ChannelByCategoriesActivity for that category.
        tap(((FragmentLiveTvBinding) DataBindingUtil.getBinding(page)).rvChips, "Sports");
        ChannelByCategoriesActivity cat = launch(ChannelByCategoriesActivity.class, started(main, ChannelByCategoriesActivity.class));
        ActivityChannelByCategoriesBinding b = binding(cat);
        // A GONE progress view is the sign that the last page has loaded.
        waitUntil("last page", () -> b.progress.getVisibility() == View.GONE);
        assertEquals(List.of("Sports", "Arena Sports HD", "Track Side"), texts(b.getRoot()));
        tap(b.rv, "Arena Sports HD");
        subscribe(cat);
        int track = views("304");
        tap(b.rv, "Track Side");
        // The channel model travels as text holding the quoted id "304".
        assertTrue(started(cat, PlayerActivity.class).getStringExtra("live_tv_model").contains("\"304\""));
        waitUntil("view counted", () -> views("304") == track + 1);

        // A view made again for the same fragment lists each category once.
        Fragment tv = main.getSupportFragmentManager().findFragmentByTag("f2");
        int rows = ((RecyclerView) page.findViewById(R.id.rv_live_tv)).getAdapter().getItemCount();
        // Detaching and attaching rebuilds the view for the same instance; the row count must
        // match, so categories are not appended twice.
        main.getSupportFragmentManager().beginTransaction().detach(tv).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(tv).commitNow();
        RecyclerView again = tv.requireView().findViewById(R.id.rv_live_tv);
        waitUntil("channels again", () -> again.getAdapter().getItemCount() > 0);
        assertEquals(rows, again.getAdapter().getItemCount());
    }

    @Test
    public void failedLoadsStopLoadingAndSpareAPageThatIsGone() throws Exception {
        MainActivity main = signIn();
        try (Outage outage = new Outage()) {
            // The outage holds the request, so the shimmer is still showing when checked.
            FragmentLiveTvBinding tv = DataBindingUtil.getBinding(open(main, LiveTvFragment.class));
            assertTrue(tv.shimmer.isShown());
            int toasts = ShadowToast.shownToastCount();
            outage.fail();
            waitUntil("error", () -> ShadowToast.shownToastCount() > toasts);
            assertEquals(main.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
            assertFalse(tv.shimmer.isShown());
        }
        try (Outage outage = new Outage()) {
            FragmentWatchListBinding list = DataBindingUtil.getBinding(open(main, WatchListFragment.class));
            // The watchlist page, tag f3, is removed before its held request fails.
            main.getSupportFragmentManager().beginTransaction().remove(main.getSupportFragmentManager().findFragmentByTag("f3")).commitNow();
            outage.fail();
            settle();
            // Nothing reaches the page once it is gone, so its last state stays.
            assertEquals(View.VISIBLE, list.shimmer.getVisibility());
        }
    }

    @Test
    public void watchlistRemovesWhenConfirmedUntilEmpty() throws Exception {
        MainActivity main = signIn();
        add("101", "202");
        View page = open(main, WatchListFragment.class);
        waitUntil("rows", () -> shows(page, "The Long Harbor", "Market Street"));
        // Answering no in the dialog must keep the row on screen and on the server.
        remove(page, "The Long Harbor", R.id.btn_no);
        settle();
        assertTrue(shows(page, "The Long Harbor", "Market Street"));
        assertTrue(post("getWatchlist", "").contains("The Long Harbor"));
        remove(page, "The Long Harbor", R.id.btn_yes);
        waitUntil("row gone", () -> shows(page, "Market Street"));
        assertFalse(post("getWatchlist", "").contains("The Long Harbor"));
        tap(page, "Market Street");
        assertEquals("202", started(main, SeriesDetailActivity.class).getStringExtra("Branch_contentID"));
        remove(page, "Market Street", R.id.btn_yes);
        // With no titles left, the page shows only the empty text.
        waitUntil("empty text", () -> shows(page));
        // No content_id in the reply means the server list is empty.
        assertFalse(post("getWatchlist", "").contains("content_id"));
    }

    @Test
    public void watchlistEmptyThenPagesFromItsLengthToEmptyPage() throws Exception {
        MainActivity main = signIn();
        View page = open(main, WatchListFragment.class);
        waitUntil("empty text", () -> shows(page));
        // Items are added after the empty state has loaded; leaving the page and coming back makes
        // it load again.
        add("101", "102");
        open(main, LiveTvFragment.class);
        open(main, WatchListFragment.class);
        waitUntil("first page", () -> shows(page, "The Long Harbor", "Paper Comets"));
        add("103", "201");
        String[] all = {"The Long Harbor", "Paper Comets", "Iron Orchard", "Quiet Signals"};
        // Two more items exist only on the server, so reaching the end must fetch them.
        scrollToEnd(page.findViewById(R.id.rv_watchlist));
        waitUntil("next page", () -> shows(page, all));
        // A second scroll past the end must add nothing after the page has settled.
        scrollToEnd(page.findViewById(R.id.rv_watchlist));
        settle();
        assertTrue(shows(page, all));
    }

    private boolean shows(View page, String... rows) {
        // An exact match of the page's visible texts; with no rows given, only the empty-watchlist
        // text may show.
        return texts(page).equals(rows.length > 0 ? List.of(rows) : List.of(app().getString(R.string.rows_watchlist_empty)));
    }

    private View open(MainActivity main, Class<? extends Fragment> type) {
        ActivityMainBinding b = binding(main);
        waitUntil("pages", () -> b.viewPager.getAdapter() != null);
        (type == LiveTvFragment.class ? b.btnTv : b.btnWatch).performClick();
        Fragment[] f = new Fragment[1];
        // The wait needs the fragment at the current page's tag to have the wanted type and to be
        // resumed, so a page still being swapped in is not returned.
        waitUntil(type.getSimpleName(), () -> type.isInstance(f[0] = main.getSupportFragmentManager().findFragmentByTag("f" + b.viewPager.getCurrentItem())) && f[0].isResumed());
        return f[0].getView();
    }

    private void subscribe(Activity from) {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_subscribe).performClick();
        started(from, ProTripayActivity.class);
    }

    private void remove(View page, String title, int button) {
        ((View) find(page, title).getParent()).findViewById(R.id.btn_remove).performClick();
        // The button picks yes or no in the confirm dialog.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    private static void scrollToEnd(RecyclerView rv) {
        // 5000 px is more than enough to reach the end. The looper advances in 20 ms steps, at
        // most 200 of them or 4 s of looper time, until the scroll is idle.
        rv.smoothScrollBy(0, 5000);
        for (int i = 0; i < 200 && rv.getScrollState() != RecyclerView.SCROLL_STATE_IDLE; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static View find(View root, String text) {
        ArrayList<View> out = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case; the
        // first view found is returned.
        root.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        return out.isEmpty() ? null : out.get(0);
    }

    private static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    @SuppressWarnings("unchecked")
    private static int views(String channel) {
        try {
            Field f = ApiServer.class.getDeclaredField("counts");
            f.setAccessible(true);
            // The map is read while holding the server object's monitor; a channel never counted
            // gives 0.
            synchronized (server) { return ((Map<String, Integer>) f.get(server)).getOrDefault("TV" + channel, 0); }
        } catch (ReflectiveOperationException e) { throw new AssertionError(e); }
    }

    private void add(String... ids) throws Exception {
        // Each add must answer with text containing Added.
        for (String id : ids) assertTrue(post("addToWatchList", "&content_id=" + id).contains("Added"));
    }

    private String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.base() + "Content/" + path).openConnection();
        c.setDoOutput(true);
        // The form body starts with the user id; form supplies any further fields with a leading
        // ampersand.
        c.getOutputStream().write(("user_id=" + session().getUser().getUserId() + form).getBytes(UTF_8));
        return new String(c.getInputStream().readAllBytes(), UTF_8);
    }
}
