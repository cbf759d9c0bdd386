/*
 * Tests MovieDetailActivity and SeriesDetailActivity after signIn: watchlist toggling, trailer,
 * playing a source, the premium popup and downloads. Server state is checked directly through
 * detail, which posts getContentDetailsByID with OkHttp and reads one integer field from its data
 * object. Source choices go through the BottomSheetDialog reached by sheet(), and row climbs from
 * a matching text to its clickable ancestor. A premium source opens a Go Premium dialog whose
 * subscribe button starts ProTripayActivity. downloaded checks the single session download record
 * and its file on disk.
 */
package com.obdevio.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonParser;
import com.obdevio.app.activities.MovieDetailActivity;
import com.obdevio.app.activities.PlayerActivity;
import com.obdevio.app.activities.ProTripayActivity;
import com.obdevio.app.activities.SeriesDetailActivity;
import com.obdevio.app.databinding.ActivityMovieDetailBinding;
import com.obdevio.app.databinding.ActivitySeriesDetailBinding;
import com.obdevio.app.model.Downloads;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Movie and series detail: watchlist, trailer, play, premium popup and download. */
public class DetailTest extends AppTest {
    /**
     * The trailer URL that both detail screens are expected to pass to PlayerActivity as
     * trailerUrl.
     */
    private static final String YT = "https://www.youtube.com/watch?v=aqz-KE-bpKQ";

    @Test
    public void movieDetail() {
        MovieDetailActivity a = open(MovieDetailActivity.class, "101");
        View root = a.getWindow().getDecorView();
        waitUntil("detail", () -> texts(root).containsAll(List.of("The Long Harbor", "Drama", "Action", "1k", "Mara Quell", "Tomas Reyes")));
        ActivityMovieDetailBinding b = binding(a);
        // Not-added state: the static image shows and the animation is hidden.
        assertTrue(b.imgAddToWatchList.isShown() && !b.lottiWatchlist.isShown());
        // The second more-like-this item is series 201.
        b.rvMoreLikeThis.getChildAt(1).performClick();
        assertEquals("201", started(a, SeriesDetailActivity.class).getStringExtra("Branch_contentID"));

        b.btnAddRemoveWatchList.performClick();
        // The wait needs both the server flag and the swapped icons, so it covers the request and
        // the UI update.
        waitUntil("add", () -> detail("101", "is_added_to_watchlist") == 1 && b.lottiWatchlist.isShown() && !b.imgAddToWatchList.isShown());
        // Reopening with the same intent checks that the added state comes from the server when
        // the screen loads.
        ActivityMovieDetailBinding added = binding(launch(MovieDetailActivity.class, a.getIntent()));
        waitUntil("opened added", () -> added.lottiWatchlist.isShown());
        assertFalse(added.imgAddToWatchList.isShown());
        b.btnAddRemoveWatchList.performClick();
        waitUntil("remove", () -> detail("101", "is_added_to_watchlist") == 0 && b.imgAddToWatchList.isShown() && !b.lottiWatchlist.isShown());

        b.btnTrailer.performClick();
        assertEquals(YT, started(a, PlayerActivity.class).getStringExtra("trailerUrl"));

        b.btnPlay.performClick();
        // 1080p is a premium source for this user, so choosing it opens the Go Premium dialog
        // instead of the player.
        row(sheet(), "1080p").performClick();
        assertTrue(texts(top()).contains("Go Premium"));
        top().findViewById(R.id.btn_subscribe).performClick();
        started(a, ProTripayActivity.class);
        // The view count is read before a free source is played, then expected to rise by exactly
        // one.
        int views = detail("101", "total_view");
        b.btnPlay.performClick();
        row(sheet(), "480p").performClick();
        Intent play = started(a, PlayerActivity.class);
        assertTrue(play.getStringExtra("contentSource").contains("media/1011.mp4") && play.getStringExtra("sub_titles").contains("Indonesian"));
        waitUntil("view", () -> detail("101", "total_view") == views + 1);

        b.btnPlay.performClick();
        View get = row(sheet(), "480p").findViewById(R.id.img_download);
        // The second click comes while the first download is still running and only raises the
        // another_contant_downloadimg toast.
        get.performClick();
        get.performClick();
        assertEquals(a.getString(R.string.another_contant_downloadimg), ShadowToast.getTextOfLatestToast());
        // Only one record results despite the two clicks.
        Downloads d = downloaded();
        assertEquals("The Long Harbor|Drama, Action|480p", d.getTitle() + "|" + d.getGenre() + "|" + d.getQuality());
        assertTrue(session().getIntValue("pending_download_id") > 0);
    }

    @Test
    public void seriesDetail() {
        SeriesDetailActivity a = open(SeriesDetailActivity.class, "201");
        View root = a.getWindow().getDecorView();
        // 2 Seasons and the first season's episodes Static and Carrier Wave confirm the series
        // loaded.
        waitUntil("detail", () -> texts(root).containsAll(List.of("Quiet Signals", "Drama", "Sci-Fi", "2 Seasons", "Static", "Carrier Wave")));
        ActivitySeriesDetailBinding b = binding(a);
        assertTrue(b.imgAddToWatchList.isShown() && !b.lottiWatchlist.isShown());
        b.btnAddToWatchList.performClick();
        waitUntil("add", () -> detail("201", "is_added_to_watchlist") == 1 && b.lottiWatchlist.isShown());
        ActivitySeriesDetailBinding added = binding(launch(SeriesDetailActivity.class, a.getIntent()));
        waitUntil("opened added", () -> added.lottiWatchlist.isShown());
        assertFalse(added.imgAddToWatchList.isShown());
        b.btnTrailer.performClick();
        assertEquals(YT, started(a, PlayerActivity.class).getStringExtra("trailerUrl"));

        // Picking Season 2 replaces the episode list: Echo appears and Static goes.
        row(root, "Season 2").performClick();
        waitUntil("season 2", () -> texts(root).contains("Echo") && !texts(root).contains("Static"));
        row(root, "Echo").performClick();
        // Downloading Echo in 720p asks for premium, as playing did for the movie.
        row(sheet(), "720p").findViewById(R.id.img_download).performClick();
        assertTrue(texts(top()).contains("Go Premium"));

        row(root, "Season 1").performClick();
        int views = detail("201", "total_view");
        row(root, "Static").performClick();
        row(sheet(), "480p").performClick();
        // This episode's subtitles include English, where the movie's had Indonesian.
        assertTrue(started(a, PlayerActivity.class).getStringExtra("sub_titles").contains("English"));
        waitUntil("view", () -> detail("201", "total_view") == views + 1);

        row(root, "Carrier Wave").performClick();
        row(sheet(), "480p").findViewById(R.id.img_download).performClick();
        Downloads d = downloaded();
        // Carrier Wave is season 1, episode 2; the type field prints between the title and the
        // numbers.
        assertEquals("Quiet Signals 2 S1 E2", d.getTitle() + " " + d.getType() + " S" + d.getSeasonCount() + " E" + d.getEpisodeCount());
        assertTrue(session().getIntValue("pending_download_id") > 0);
    }

    @Test
    public void failedDetailStopsLoadingAndSaysSo() throws Exception {
        signIn();
        for (Class<? extends Activity> type : List.of(MovieDetailActivity.class, SeriesDetailActivity.class)) {
            // One outage per screen type, each ended by close() before the next; content id 101 is
            // used for both types.
            try (Outage outage = new Outage()) {
                Activity a = launch(type, new Intent(app(), type).putExtra("Branch_contentID", "101"));
                View loading = a.findViewById(R.id.lout_progress);
                assertTrue(loading.isShown());
                // The count before failing lets the wait notice a new toast rather than an old
                // one.
                int toasts = ShadowToast.shownToastCount();
                outage.fail();
                waitUntil("error", () -> ShadowToast.shownToastCount() > toasts);
                assertEquals(a.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
                assertFalse(loading.isShown());
            }
        }
    }

    private <T extends Activity> T open(Class<T> type, String id) {
        signIn();
        return launch(type, new Intent(app(), type).putExtra("Branch_contentID", id));
    }

    private static View top() {
        // The decor view of the most recently shown dialog, whichever kind it is.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private Downloads downloaded() {
        // Exactly one record is expected; the file must be fully written at 16384 bytes.
        waitUntil("download", () -> session().getDownloads().size() == 1);
        Downloads d = session().getDownloads().get(0);
        assertEquals(16384, new File(d.getPath(), d.getFileName()).length());
        return d;
    }

    private View sheet() {
        // The wait needs the latest dialog to be a BottomSheetDialog that is showing, so an
        // earlier dialog is not taken for the source sheet.
        waitUntil("sources", () -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing());
        return top();
    }

    private View row(View root, String text) {
        View[] v = new View[1];
        waitUntil(text, () -> (v[0] = find(root, text)) != null);
        // Climbs from the matching TextView to the nearest ancestor with a click listener, which
        // is the row itself.
        while (!v[0].hasOnClickListeners()) {
            v[0] = (View) v[0].getParent();
        }
        return v[0];
    }

    private static View find(View v, String text) {
        // Needs an exact text match; hidden views and their subtrees are not searched, and the
        // first match in depth-first order wins.
        View f = v.isShown() && v instanceof TextView && text.contentEquals(((TextView) v).getText()) ? v : null;
        for (int i = 0; f == null && v.isShown() && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            f = find(((ViewGroup) v).getChildAt(i), text);
        }
        return f;
    }

    private int detail(String id, String key) {
        // Asks the server directly with the signed-in user's id, bypassing the app, so the value
        // is the server's own state.
        String url = server.base() + "Content/getContentDetailsByID?content_id=" + id + "&user_id=" + session().getUser().getUserId();
        // The POST has an empty body; the parameters travel in the query string.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).post(RequestBody.create(new byte[0])).build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("data").get(key).getAsInt();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
