/*
 * On a game's detail page, tapping the video opens the full-screen player. On mobile data, a tap
 * on play starts the clip, whose length comes from the server's WAV header. The test checks the
 * length, the removed cover and a held wake lock. A permanent audio focus loss must release the
 * lock, and a new tap must take it again.
 */
package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.PowerManager;
import android.view.View;
import android.widget.TextView;

import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.R;
import com.tencent.southpole.appstore.TestHost;

import org.junit.Test;
import org.robolectric.shadows.ShadowPowerManager;

public class FullPlayerActivityTest extends AppTest {

    @Test
    public void tappingTheGamesVideoOnItsPagePlaysItFullScreen() throws Exception {
        // Without this provider the shadow player would not know the clip's length.
        CommunityVideoDetailActivityTest.playsClipsFromTheServer();
        AppDetailActivity detail = open("sppage://appdetail?pkgName=com.example.dragonrealm", AppDetailActivity.class);

        // the video comes before the screenshots
        detail.findViewById(R.id.app_photo).performClick();
        FullPlayerActivity player = (FullPlayerActivity) TestHost.next(detail);
        // on mobile data the player waits for a tap
        player.findViewById(R.id.imageView_player_controller).performClick();
        TestHost.settle();

        // The 20-second clip's header gives 20000 ms, shown as "00:20".
        assertEquals("00:20", ((TextView) player.findViewById(R.id.play_total_time)).getText().toString());
        // Here the cover is GONE, unlike the community post page, which makes it INVISIBLE.
        assertEquals(View.GONE, player.findViewById(R.id.imageView_cover).getVisibility());
        // The newest wake lock created is taken to be the player's lock; the same object is
        // checked after each step below.
        PowerManager.WakeLock screenOn = ShadowPowerManager.getLatestWakeLock();
        assertTrue(screenOn.isHeld());

        // another app takes the sound for good: playback stops and the screen may go off
        AudioManager audio = (AudioManager) app().getSystemService(Context.AUDIO_SERVICE);
        // Calls the listener of the last audio focus request with AUDIOFOCUS_LOSS, as the system
        // does when another app takes the sound for good.
        shadowOf(audio).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        TestHost.settle();
        assertFalse(screenOn.isHeld());
        // a tap on play starts the video again
        player.findViewById(R.id.imageView_player_controller).performClick();
        TestHost.settle();
        assertTrue(screenOn.isHeld());
    }
}
