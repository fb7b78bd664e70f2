/*
 * Builds a player view and a control view in a Robolectric activity, binds them and checks that
 * the controls follow the player. The checks cover the pause button's drawable, the resume view's
 * visibility and the current-time text. Both tests start a URL source the same way before acting
 * on the player.
 */
package com.ali.player.ui

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.jzvd.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class XhAliPlayerViewTest {

    @Test
    fun playsUrlSourceAndShowsReportedProgress() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val player = XhAliPlayerView(activity)
        player.initAliPlayer(userId = "student-1")
        val controls = XhAliPlayerControlView(activity)
        controls.initCoverView()
        // From here the control view's widgets reflect the bound player's state.
        controls.bindAliPlayerView(player)

        player.setUrlPlayData("http://media.example/lesson.mp4")
        player.startPlay()

        val pause = controls.findViewById<ImageView>(R.id.superplayer_iv_pause)
        // While playing, the button shows the pause icon and the resume view is hidden.
        assertEquals(R.drawable.vido_pause_play_icon_2, shadowOf(pause.drawable).createdFromResId)
        assertEquals(View.GONE, controls.findViewById<View>(R.id.superplayer_resume).visibility)

        // The player reports the new position after a seek; the control view shows it.
        player.seekTo(65_000)
        // 65 000 ms is 65 s, shown as minutes and seconds, 01:05.
        assertEquals("01:05", controls.findViewById<TextView>(R.id.superplayer_tv_current).text.toString())

        player.pausePlay()
        // Once paused, the button shows the play icon and the resume view appears.
        assertEquals(R.drawable.superplayer_ic_vod_play_normal, shadowOf(pause.drawable).createdFromResId)
        assertEquals(View.VISIBLE, controls.findViewById<View>(R.id.superplayer_resume).visibility)
    }

    @Test
    fun replayPlaysTheVideoAgainFromTheStart() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val player = XhAliPlayerView(activity)
        player.initAliPlayer(userId = "student-1")
        val controls = XhAliPlayerControlView(activity)
        controls.initCoverView()
        controls.bindAliPlayerView(player)
        player.setUrlPlayData("http://media.example/lesson.mp4")
        player.startPlay()
        player.seekTo(65_000)

        player.replay()
        // The position is back at 00:00 although the last seek went to 65 s, and the pause icon
        // shows that playback restarted.
        assertEquals("00:00", controls.findViewById<TextView>(R.id.superplayer_tv_current).text.toString())
        val pause = controls.findViewById<ImageView>(R.id.superplayer_iv_pause)
        assertEquals(R.drawable.vido_pause_play_icon_2, shadowOf(pause.drawable).createdFromResId)
    }
}
