/*
 * Checks the player and the downloads list. The helpers launch PlayerActivity with a model
 * serialized by Gson under an extra key, and read the URI of the ExoPlayer's current media item
 * after asserting the ExoPlayer view, not the YouTube view, is shown. They also fetch a recycler
 * row after settling and add download records to the session. The tests pick a source from the
 * movie detail sheet and switch subtitles, play each source kind and a live channel, play and
 * remove a download, and check the type, season and episode labels of download rows.
 */
package com.obdevio.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obdevio.app.activities.*;
import com.obdevio.app.adapters.DownloadsAdapter;
import com.obdevio.app.databinding.*;
import com.obdevio.app.model.*;
import com.obdevio.app.retrofit.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.*;

/** The player and the downloads list, and the rules they rest on. */
public class PlayerDownloadsTest extends AppTest {

    private String uri(PlayerActivity p) {
        ActivityPlayerBinding b = binding(p);
        // A YouTube source fails here, and a player with no media item fails with a
        // NullPointerException on the next line.
        assertTrue(b.exoPlayerView.isShown() && !b.youtubePlayerView.isShown());
        return b.exoPlayerView.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString();
    }

    private PlayerActivity play(String key, Object model) {
        return launch(PlayerActivity.class, new Intent(app(), PlayerActivity.class).putExtra(key, new Gson().toJson(model)));
    }

    private View row(RecyclerView list, int pos) {
        // Settling first gives the list time to lay out its holders; a position that is not laid
        // out returns null and the caller fails.
        settle();
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    private View dialog() {
        settle();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private void add(String title, int type, int s, int e, File f) {
        Downloads d = new Downloads();
        d.setTitle(title);
        d.setType(type);
        d.setSeasonCount(s);
        d.setEpisodeCount(e);
        // The record stores the file's parent directory and its name separately.
        d.setPath(f.getParent());
        d.setFileName(f.getName());
        session().addToDownloads(d);
    }

    @Test
    public void playsSourceFromDetailSheetAndSwitchesSubtitle() {
        signIn();
        MovieDetailActivity detail = launch(MovieDetailActivity.class, new Intent(app(), MovieDetailActivity.class).putExtra("Branch_contentID", "101"));
        waitUntil("detail", () -> texts(detail.getWindow().getDecorView()).contains("The Long Harbor"));
        this.<ActivityMovieDetailBinding>binding(detail).btnPlay.performClick();
        settle();
        // Row 1 of the source sheet is the second source of content 101, which plays the HLS
        // stream.
        row(detail.getSupportFragmentManager().findFragmentByTag("BottomSheetContentSource").getView().findViewById(R.id.rv_source), 1).performClick();
        PlayerActivity p = launch(PlayerActivity.class, started(detail, PlayerActivity.class));
        String hls = server.base() + "media/stream.m3u8";
        assertEquals(hls, uri(p));
        ActivityPlayerBinding b = binding(p);
        b.btnSubtitle.performClick();
        // Choosing a row closes the dialog. When it is reopened, that row's name is tinted in the
        // app colour, and the media URI is still the same stream.
        assertEquals(List.of("Subtitles", "No subtitle", "English", "Indonesian"), texts(dialog()));
        row(dialog().findViewById(R.id.rv_language), 2).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        b.btnSubtitle.performClick();
        TextView chosen = row(dialog().findViewById(R.id.rv_language), 2).findViewById(R.id.tv_name);
        assertEquals(p.getColor(R.color.app_color), chosen.getCurrentTextColor());
        assertEquals(hls, uri(p));
    }

    @Test
    public void playsEachSourceTypeAndLiveChannel() {
        RetrofitService api = RetrofitClient.getService();
        // The source list comes straight from the service. Index 0 plays a server mp4, index 3 an
        // uploads path, and source 1 of content 102 shows the YouTube view instead.
        List<ContentDetail.Data.SourceItem> s = api.getContentDetail("k", "0", "101").blockingGet().getData().getSource();
        assertEquals(server.base() + "media/1011.mp4", uri(play("contentSource", s.get(0))));
        assertTrue(uri(play("contentSource", s.get(3))).endsWith("/uploads/1014.mp4"));
        ActivityPlayerBinding yt = binding(play("contentSource", api.getContentDetail("k", "0", "102").blockingGet().getData().getSource().get(1)));
        assertTrue(yt.youtubePlayerView.isShown() && !yt.exoPlayerView.isShown());
        Object ch = api.getLiveTvChannel("k", "0").blockingGet().getData().get(0).getTvChannel().get(0);
        assertEquals(server.base() + "media/stream.m3u8", uri(play("live_tv_model", ch)));
    }

    @Test
    public void downloadsListPlayRemove() throws Exception {
        MainActivity main = signIn();
        File f = new File(app().getFilesDir(), "harbor.mp4");
        // A one-byte file is enough for the row to point at an existing file.
        Files.write(f.toPath(), new byte[]{1});
        add("The Long Harbor", 1, 0, 0, f);
        this.<ActivityMainBinding>binding(main).navBar.loutDownloads.performClick();
        DownloadsActivity da = launch(DownloadsActivity.class, started(main, DownloadsActivity.class));
        ActivityDownloadesBinding b = binding(da);
        row(b.rv, 0).performClick();
        Intent pi = started(da, PlayerActivity.class);
        // Counting playback threads before and after lets the test prove that destroying the
        // player, built through a controller, releases ExoPlayer.
        long players = playbackThreads();
        ActivityController<PlayerActivity> pc = Robolectric.buildActivity(PlayerActivity.class, pi).setup();
        assertEquals(Uri.fromFile(f).toString(), uri(pc.get()));
        assertEquals(players + 1, playbackThreads());
        pc.pause().stop().destroy();
        waitUntil("player released", () -> playbackThreads() == players);
        // After the file is deleted, the same intent shows the file_does_not_exist toast and hides
        // the player view.
        f.delete();
        ActivityPlayerBinding pb = binding(launch(PlayerActivity.class, pi));
        assertEquals(app().getString(R.string.file_does_not_exist), ShadowToast.getTextOfLatestToast());
        assertFalse(pb.exoPlayerView.isShown());
        // Remove asks for confirmation. "No" keeps the row; "yes" empties the list, shows the
        // empty label and clears the session's downloads.
        row(b.rv, 0).findViewById(R.id.btn_remove).performClick();
        dialog().findViewById(R.id.btn_no).performClick();
        assertTrue(texts(b.rv).contains("The Long Harbor"));
        row(b.rv, 0).findViewById(R.id.btn_remove).performClick();
        dialog().findViewById(R.id.btn_yes).performClick();
        settle();
        assertEquals(List.of(), texts(b.rv));
        assertTrue(b.tvNoDownloads.isShown());
        assertTrue(session().getDownloads().isEmpty());
    }

    @Test
    public void downloadRowsLabelTypeSeasonAndEpisode() {
        // Both records point at the files directory, because only the labels are read. Type 2 with
        // season 3 and episode 12 shows "Series", "S 03" and "E12", while type 1 shows only
        // "Movie".
        add("Signals", 2, 3, 12, app().getFilesDir());
        add("Harbor", 1, 0, 0, app().getFilesDir());
        // The downloads screen is reached from the no-internet screen without signing in.
        NoInternetActivity ni = launch(NoInternetActivity.class);
        this.<ActivityNoInternetBinding>binding(ni).btnGoToDownloads.performClick();
        ActivityDownloadesBinding b = binding(launch(DownloadsActivity.class, started(ni, DownloadsActivity.class)));
        settle();
        assertEquals(List.of("Signals", "Series", "S 03", "E12", "Harbor", "Movie"), texts(b.rv));
        // A holder that showed the series and is bound again to the movie keeps no season or episode.
        RecyclerView.ViewHolder holder = b.rv.findViewHolderForAdapterPosition(0);
        ((DownloadsAdapter) b.rv.getAdapter()).bindViewHolder((DownloadsAdapter.ItemHolder) holder, 1);
        assertEquals(List.of("Harbor", "Movie"), texts(holder.itemView));
    }

    private static long playbackThreads() {
        // Counts live threads named "ExoPlayer:Playback", the name of ExoPlayer's internal
        // playback thread.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.isAlive() && t.getName().equals("ExoPlayer:Playback")).count();
    }
}
