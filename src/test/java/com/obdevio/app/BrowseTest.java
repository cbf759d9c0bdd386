/*
 * Tests the browsing screens after signIn: HomeFragment's rows and banner, DiscoverFragment with
 * its genre and language sheets, and paging in ContentByGenreActivity. Assertions compare exact
 * lists of visible text from texts against the ApiServer's data. The fragment helper waits for a
 * fragment whose view exists, click taps RecyclerView rows by their text, and scroll drags the
 * genre grid to ask for the next page.
 */
package com.obdevio.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdevio.app.activities.*;
import com.obdevio.app.bottomSheets.*;
import com.obdevio.app.databinding.*;
import com.obdevio.app.fragments.*;
import com.obdevio.app.retrofit.RetrofitClient;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Home, discover with its filter sheets, content by genre paging. */
public class BrowseTest extends AppTest {

    @Test
    public void homeShowsFeaturedWatchlistRowsAndBanner() {
        signIn();
        // The item is put on the watchlist through the app's Retrofit service; blockingGet waits
        // for the reply, and MainActivity is then relaunched so home loads with exactly one
        // watchlist row.
        RetrofitClient.getService().addWatchList("k", session().getUser().getUserId(), "201").blockingGet();
        MainActivity main = launch(MainActivity.class);
        FragmentHomeBinding b = fragment(main.getSupportFragmentManager(), HomeFragment.class).binding;
        waitUntil("home", () -> b.rvWatchlist.getChildCount() == 1);
        // Order follows the layout: the featured title, its genres, rating and year, then each
        // section header followed by its More button.
        assertEquals(List.of("The Long Harbor", "Drama, Action", "8.1", "2021", "Watchlist", "More",
                "Action", "More", "Drama", "More", "Comedy", "More", "Sci-Fi", "More"), texts(b.getRoot()));
        b.rvWatchlist.getChildAt(0).performClick();
        assertEquals("201", started(main, SeriesDetailActivity.class).getStringExtra("Branch_contentID"));
        // The slides sit two levels inside imageSlider, in the first child's first child.
        ViewGroup slides = (ViewGroup) ((ViewGroup) b.imageSlider.getChildAt(0)).getChildAt(0);
        waitUntil("banner", () -> slides.getChildCount() > 0);
        slides.getChildAt(0).performClick();
        // The banner opens an ACTION_VIEW intent for the server's terms page rather than an app
        // screen.
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(server.base() + "terms"), view.getData());

        // A view made again for the same fragment loads its lists afresh, without repeats.
        HomeFragment home = fragment(main.getSupportFragmentManager(), HomeFragment.class);
        // Sizes of the four lists are recorded before the view is rebuilt, so a second load that
        // appended instead of replacing would make them larger.
        List<Integer> sizes = List.of(home.getFeaturedList().size(), home.getWatchList().size(), home.getCatList().size(), home.getBannerList().size());
        // Detach destroys the fragment's view but keeps the instance; attach then builds a new
        // view and binding for the same instance.
        main.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        waitUntil("home again", () -> home.binding != b && home.binding.rvCat.getAdapter().getItemCount() > 0);
        // Waiting a little longer lets any late response arrive before the sizes are compared.
        settle();
        assertEquals(sizes, List.of(home.getFeaturedList().size(), home.getWatchList().size(), home.getCatList().size(), home.getBannerList().size()));
        // b is the first view's binding; its button still switches the pager, here to page index
        // 3.
        b.btnWatchlistMore.performClick();
        assertEquals(3, this.<ActivityMainBinding>binding(main).viewPager.getCurrentItem());
    }

    @Test
    public void discoverGridNarrowsByGenreAndLanguage() {
        MainActivity main = signIn();
        this.<ActivityMainBinding>binding(main).btnDiscover.performClick();
        DiscoverFragment d = fragment(main.getSupportFragmentManager(), DiscoverFragment.class);
        View grid = d.requireView().findViewById(R.id.rv);
        // The grid starts with every title; Quiet Signals shows that the first load finished.
        waitUntil("grid", () -> texts(grid).contains("Quiet Signals"));
        d.requireView().findViewById(R.id.btn_genre).performClick();
        // The genre sheet is a child fragment of DiscoverFragment, so it is looked up in the child
        // manager.
        click(fragment(d.getChildFragmentManager(), BottomSheetDiscoverGenre.class).requireView(), "Sci-Fi");
        waitUntil("Sci-Fi", () -> texts(grid).equals(List.of("Iron Orchard", "Quiet Signals")));
        click(grid, "Quiet Signals");
        assertEquals("201", started(main, SeriesDetailActivity.class).getStringExtra("Branch_contentID"));
        d.requireView().findViewById(R.id.btn_language).performClick();
        // The Indonesian language choice, applied on top of Sci-Fi, matches no title and leaves
        // the empty text.
        click(fragment(d.getChildFragmentManager(), BottomSheetDiscoverLanguage.class).requireView(), "Indonesian");
        waitUntil("empty", () -> texts(d.requireView()).contains("No content found"));
    }

    @Test
    public void genreSheetOpenedWhileLoadingFillsAndSearches() {
        MainActivity main = signIn();
        // The callback fires when DiscoverFragment's view is created, so the genre sheet opens
        // before the genres arrive; false limits it to fragments of this manager.
        // executePendingTransactions makes the sheet exist at once.
        main.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle s) {
                if (f instanceof DiscoverFragment) {
                    v.findViewById(R.id.btn_genre).performClick();
                    f.getChildFragmentManager().executePendingTransactions();
                }
            }
        }, false);
        this.<ActivityMainBinding>binding(main).btnDiscover.performClick();
        DiscoverFragment d = fragment(main.getSupportFragmentManager(), DiscoverFragment.class);
        View sheet = fragment(d.getChildFragmentManager(), BottomSheetDiscoverGenre.class).requireView();
        List<String> all = List.of("Genres", "All", "Action", "Drama", "Comedy", "Sci-Fi");
        // The sheet first shows its title Genres, then All and each genre once the list loads.
        waitUntil("genres", () -> texts(sheet).equals(all));
        sheet.findViewById(R.id.btn_search1).performClick();
        EditText search = sheet.findViewById(R.id.et_search);
        // Action and Comedy both hold a lowercase o, so the expected match ignores case; Drama,
        // Sci-Fi and All drop out.
        search.setText("O");
        waitUntil("search", () -> texts(sheet.findViewById(R.id.rv_genre)).equals(List.of("Action", "Comedy")));
        search.setText("");
        // subList(1, 6) drops the title Genres, because only the list rv_genre is read here.
        waitUntil("cleared", () -> texts(sheet.findViewById(R.id.rv_genre)).equals(all.subList(1, 6)));
        click(sheet, "Comedy");
        waitUntil("Comedy", () -> texts(d.requireView().findViewById(R.id.rv)).equals(List.of("Paper Comets", "Market Street")));
    }

    @Test
    public void genreMoreOpensGridThatStopsAtEmptyPage() {
        MainActivity main = signIn();
        FragmentHomeBinding b = fragment(main.getSupportFragmentManager(), HomeFragment.class).binding;
        waitUntil("rows", () -> b.rvCat.getChildCount() > 0);
        // The first row of rvCat is the Action row.
        b.rvCat.getChildAt(0).findViewById(R.id.btn_more).performClick();
        ContentByGenreActivity a = launch(ContentByGenreActivity.class, started(main, ContentByGenreActivity.class));
        View root = a.findViewById(android.R.id.content), progress = a.findViewById(R.id.progress);
        // The header and the two items passed in by the home row.
        List<String> shown = List.of("Action", "The Long Harbor", "Iron Orchard");
        assertEquals(shown, texts(root));
        // The first drag shows the progress view while the next page loads.
        scroll(a);
        assertTrue(progress.isShown());
        waitUntil("page", () -> !progress.isShown());
        // After a page has come back empty, a further drag no longer shows progress and the list
        // is unchanged.
        scroll(a);
        assertFalse(progress.isShown());
        assertEquals(shown, texts(root));
    }

    @Test
    public void genreGridPagesFromItemsHeld() {
        ContentByGenreActivity a = launch(ContentByGenreActivity.class, new Intent(app(), ContentByGenreActivity.class)
                .putExtra("genreId", 1).putExtra("contentListByGenre", "[{\"content_id\":\"101\",\"content_title\":\"The Long Harbor\"}]"));
        scroll(a);
        waitUntil("page 2", () -> texts(a.findViewById(R.id.rv)).equals(List.of("The Long Harbor", "Iron Orchard")));
    }

    private <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        Object[] f = new Object[1];
        // The assignment inside the lambda keeps the match; fragments without a view yet are
        // skipped.
        waitUntil(type.getSimpleName(), () -> (f[0] = fm.getFragments().stream()
                .filter(x -> type.isInstance(x) && x.getView() != null).findFirst().orElse(null)) != null);
        return type.cast(f[0]);
    }

    private static void click(View v, String text) {
        // Only direct children of a RecyclerView count as rows; every such row whose visible texts
        // contain the text is clicked, and the recursion still descends into it.
        if (v.getParent() instanceof RecyclerView && texts(v).contains(text)) {
            v.performClick();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            click(((ViewGroup) v).getChildAt(i), text);
        }
    }

    private static void scroll(ContentByGenreActivity a) {
        View rv = a.findViewById(R.id.rv);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_CANCEL}) {
            // A drag from y 300 to y 100 pulls the content up, which scrolls the list down; action
            // 0 is ACTION_DOWN, and CANCEL ends the gesture without a fling.
            rv.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 50, action == 0 ? 300 : 100, 0));
        }
    }
}
