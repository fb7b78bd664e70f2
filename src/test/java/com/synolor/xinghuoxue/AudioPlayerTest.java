package com.synolor.xinghuoxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.synolor.xinghuoxue.control.tab.learn.activity.AudioNewUIActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/**
 * The audio player of a lesson's other materials: the song of today's lesson (95 s, its file
 * served by the backend replacement) plays, pauses, seeks and repeats a chosen A-B part.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1100dp") // the home tab's material grid sits below the lesson list and the preview challenge
public class AudioPlayerTest {

    /** From the home tab's lesson, its other materials, the song; answers the player once it plays. */
    private static AudioNewUIActivity song(RunningApp app) throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app.backend.url() + "files/x101-16-3.mp3"),
                new ShadowMediaPlayer.MediaInfo(95_000, 0));
        MainActivity main = app.loginToMain();
        RunningApp.waitUntil("the lesson's materials", () -> RunningApp.texts(main).contains("其他资料"));
        RunningApp.tapText(main.getWindow().getDecorView(), "其他资料");
        View extra = app.follow().getWindow().getDecorView();
        RunningApp.waitUntil("the extra materials", () -> RunningApp.texts(extra).contains("规律儿歌"));
        RunningApp.tapText(extra, "规律儿歌");
        AudioNewUIActivity song = (AudioNewUIActivity) app.follow();
        RunningApp.waitUntil("the song playing", () -> song.getMediaPlayer() != null && song.getMediaPlayer().isPlaying());
        return song;
    }

    private static View control(AudioNewUIActivity song, int id) {
        return song.findViewById(R.id.play_controller_layout).findViewById(id);
    }

    /** Lets the given time of playing pass. */
    private static void play(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void theLessonsSongPlaysPausesAndSeeks() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            AudioNewUIActivity song = song(app);
            MediaPlayer player = song.getMediaPlayer();
            play(3_000);
            assertEquals("01:35", ((TextView) song.findViewById(R.id.tv_duration)).getText().toString());
            assertEquals("00:03", ((TextView) song.findViewById(R.id.tv_current_duration)).getText().toString());

            RunningApp.tap(control(song, R.id.iv_start_and_pause));
            assertFalse(player.isPlaying());
            int paused = player.getCurrentPosition();
            play(2_000);
            assertEquals(paused, player.getCurrentPosition());
            RunningApp.tap(control(song, R.id.iv_start_and_pause));
            assertTrue(player.isPlaying());

            // dragging the bar to its end seeks to the song's end
            View bar = song.findViewById(R.id.seekBarContainer);
            bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, bar.getWidth(), 1, 0));
            RunningApp.idle();
            assertTrue(player.getCurrentPosition() > 90_000);
        }
    }

    @Test
    public void theABPartRepeatsUntilItIsReset() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            AudioNewUIActivity song = song(app);
            MediaPlayer player = song.getMediaPlayer();
            RunningApp.tap(control(song, R.id.iv_play_mode_ab));
            play(10_000);
            RunningApp.tap(control(song, R.id.iv_setting_ab_point)); // A near 10 s
            int a = player.getCurrentPosition();
            RunningApp.tap(control(song, R.id.iv_setting_ab_point)); // too close to A: refused
            assertEquals("AB两点距离不能小于1秒", RunningApp.lastToast());
            play(10_000);
            RunningApp.tap(control(song, R.id.iv_setting_ab_point)); // B near 20 s
            int b = player.getCurrentPosition();

            // reaching B (checked once a second) jumps back to A, again and again
            for (int round = 0; round < 3; round++) {
                play(11_000);
                int position = player.getCurrentPosition();
                assertTrue(position + " within " + a + "-" + b, position >= a && position <= b + 1_000);
            }

            // a reset clears both points: playing runs past B again
            RunningApp.tap(control(song, R.id.iv_setting_ab_point));
            assertEquals("设置A点", ((TextView) control(song, R.id.tv_setting_ab_point)).getText().toString());
            play(b - player.getCurrentPosition() + 3_000);
            assertTrue(player.getCurrentPosition() > b);
        }
    }
}
