/*
 * Sets up Robolectric's media player to serve clip lengths from the server's WAV headers. It then
 * scrolls the new-games page down to the video post and opens it. After play is tapped, it waits
 * until the cover is hidden and checks that the total time matches the clip.
 * FullPlayerActivityTest reuses playsClipsFromTheServer.
 */
package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.R;
import com.tencent.southpole.appstore.TestHost;
import com.tencent.southpole.appstore.card.card_60002.CardView60002;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

public class CommunityVideoDetailActivityTest extends AppTest {

    @Test
    public void tappingTheVideoPostOpensItAndPlaysTheServersClip() throws Exception {
        playsClipsFromTheServer();
        NewGameActivity page = open("sppage://newgame", NewGameActivity.class);
        // the post comes after the game lists: a person swipes up to it
        View list = page.findViewById(R.id.recycleView);
        // One list height of scrolling brings the video card into the laid-out rows.
        list.scrollBy(0, list.getHeight());
        TestHost.settle();

        find(page.getWindow().getDecorView(), CardView60002.class).performClick();
        CommunityVideoDetailActivity post = (CommunityVideoDetailActivity) TestHost.next(page);
        assertTrue(shown(post), shown(post).contains("Star Voyage launch trailer"));

        post.findViewById(R.id.imageView_player_controller).performClick();
        // Settles up to five times, stopping as soon as the cover stops being visible, so playback
        // started in later posted work is still caught.
        for (int i = 0; i < 5 && post.findViewById(R.id.imageView_cover).getVisibility() == View.VISIBLE; i++) {
            TestHost.settle();
        }
        // the catalog's 15-second clip, its frames advancing over the cover
        assertEquals("00:15", ((TextView) post.findViewById(R.id.play_total_time)).getText().toString());
        // INVISIBLE, not GONE, is what this page sets on the cover once playback runs.
        assertEquals(View.INVISIBLE, post.findViewById(R.id.imageView_cover).getVisibility());
    }

    /**
     * The device's media player (a shadow under Robolectric): it plays any URL the server serves,
     * for as long as the WAV header of the clip it gets from there says.
     */
    static void playsClipsFromTheServer() {
        // Every data source the shadow player is given is answered with a duration read from the
        // clip's own header.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            // The URL is read from the data source's dataSource field by reflection.
            try (InputStream in = new URL(ReflectionHelpers.<String>getField(source, "dataSource")).openStream()) {
                ByteBuffer header = ByteBuffer.wrap(in.readNBytes(44)).order(ByteOrder.LITTLE_ENDIAN);
                // In a 44-byte WAV header, bytes 28 to 31 hold the byte rate and bytes 40 to 43
                // the data size, both little-endian. Duration in ms is size * 1000 / rate. For
                // example, 240000 bytes at 16000 bytes/s gives 15000 ms, that is "00:15". The long
                // multiply keeps size * 1000 from overflowing an int for clips over about 2.1 MB.
                return new ShadowMediaPlayer.MediaInfo((int) (header.getInt(40) * 1000L / header.getInt(28)), 0);
            } catch (IOException e) {
                // The provider lambda cannot throw a checked exception, so a failed read surfaces
                // unchecked.
                throw new UncheckedIOException(e);
            }
        });
    }
}
