/*
 * Robolectric tests of the video players and their view model, each usually with backend data
 * edited through RunningApp.data and the edited file deleted in finally. The tests reach the
 * players by tapping through the main screen's tabs and lists, and use playing to read the model
 * the player view currently holds. Replays and class videos with a resource id the backend treats
 * as older than a year are refused. On screen the player shows a notice and keeps its current
 * video, while VideoPlayViewModel reports the id as archived and gives no address. The
 * preview-video test advances the main looper's clock to cross the 80% mark of a 60-second video.
 */
package com.synolor.xinghuoxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonParser;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.xh.XhSuperPlayerView;
import com.synolor.xinghuoxue.control.tab.learn.activity.PdfPreviewHasAudioActivity;
import com.synolor.xinghuoxue.video.SingleSuperPlayerXhActivity;
import com.synolor.xinghuoxue.video.SuperPlayerXhActivity;
import com.synolor.xinghuoxue.viewModel.VideoPlayViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Set;

/**
 * The video players: a video of the study-materials library, played and collected to the bookshelf;
 * a class video uploaded more than a year ago is archived: the players get no address and refuse it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp") // the home tab's material grid sits below the lesson list
public class VideoTest {

    /** The library's video opens its episodes (given out of order) in the player, the first by sort playing; collected, it stays collected. */
    @Test
    public void aLibraryVideoPlaysItsEpisodesAndIsCollectedToTheBookshelf() throws Exception {
        // Adds material vid1 whose episodes are listed with sort 2 before sort 1, so the test can
        // check that the player orders them by sort and not by list position.
        Path file = RunningApp.data(d -> d.getAsJsonObject("englishLibrary").getAsJsonObject("materials").getAsJsonArray("informations").add(JsonParser.parseString(
                "{\"informationId\": \"vid1\", \"informationSubjectId\": \"ms1\", \"informationKindId\": \"mk1\", \"examLevelId\": \"lv1\", \"apps\": [\"0\"],"
                + " \"sort\": 5, \"name\": \"Phonics Songs\", \"type\": \"3\", \"coverImageUrl\": \"\", \"nums\": ["
                + "{\"informationNumId\": \"vn2\", \"informationNumName\": \"Song B\", \"sort\": 2, \"informationNumDetails\": [{\"informationNumDetailId\": \"vn2-d1\","
                + " \"informationNumId\": \"vn2\", \"informationDetailName\": \"Song B\", \"fileType\": \"20\", \"fileUrl\": \"files/vid1-2.mp4\", \"imageUrl\": \"\", \"duration\": 60}]},"
                + "{\"informationNumId\": \"vn1\", \"informationNumName\": \"Song A\", \"sort\": 1, \"informationNumDetails\": [{\"informationNumDetailId\": \"vn1-d1\","
                + " \"informationNumId\": \"vn1\", \"informationDetailName\": \"Song A\", \"fileType\": \"20\", \"fileUrl\": \"files/vid1-1.mp4\", \"imageUrl\": \"\", \"duration\": 60}]}]}")));
        try (RunningApp app = new RunningApp(file)) {
            MainActivity main = app.loginToMain();
            RunningApp.tapText(main.getWindow().getDecorView(), "课外拓展");
            RunningApp.waitUntil("the extension list", () -> RunningApp.texts(main).contains("学习资料"));
            RunningApp.tapText(main.getWindow().getDecorView(), "学习资料");
            Activity home = app.follow();
            RunningApp.waitUntil("the materials", () -> RunningApp.texts(home).contains("Phonics Songs"));
            RunningApp.tapText(home.getWindow().getDecorView(), "Phonics Songs");
            Activity player = app.follow();
            assertTrue(player instanceof SuperPlayerXhActivity);
            // Waits until both episode names are listed and a model is loaded, because the list
            // and the player fill in separately.
            RunningApp.waitUntil("the episodes", () -> RunningApp.texts(player).containsAll(Set.of("Song A", "Song B")) && playing(player) != null);
            // Although vn2 comes first in the data, the sort 1 episode, vid1-1.mp4, is the one
            // playing.
            assertTrue(playing(player).url.endsWith("files/vid1-1.mp4"));

            RunningApp.tap(player.findViewById(R.id.collectLayout));
            RunningApp.waitUntil("the collection", () -> "已收藏至我的书架".equals(RunningApp.lastToast()));
            // Closing the player and opening the material again makes the next screen read the
            // collection state back from the backend.
            player.finish();
            RunningApp.tapText(home.getWindow().getDecorView(), "Phonics Songs");
            Activity again = app.follow();
            RunningApp.waitUntil("the stored collection", () -> RunningApp.texts(again).contains("\u3000已收藏"));
        } finally {
            // Deleted in finally, so an edited data file does not outlive a failed test.
            Files.delete(file);
        }
    }

    /**
     * A finished lecture's replays, opened from its subject tab: the first, recent, plays; the
     * second, uploaded more than a year ago, is refused with a notice when picked, and the first plays on.
     */
    @Test
    public void anArchivedReplayIsRefusedOnTheScreen() throws Exception {
        // Replaces the first English lecture's resource list with two replays, mcr02 first and
        // mcr01 second, and the test expects only mcr01 to be refused.
        Path file = RunningApp.data(d -> d.getAsJsonObject("english").getAsJsonArray("lectures").get(0).getAsJsonObject().add("miniClassCourseResourceList", JsonParser.parseString("["
                + "{\"eventType\": \"REPLAYS\", \"miniClassCourseResourceId\": \"mcr02\", \"name\": \"课堂回放\", \"openFlag\": true, \"openStatus\": \"1\"},"
                + "{\"eventType\": \"REPLAYS\", \"miniClassCourseResourceId\": \"mcr01\", \"name\": \"往期回放\", \"openFlag\": true, \"openStatus\": \"1\"}]")));
        try (RunningApp app = new RunningApp(file)) {
            MainActivity main = app.loginToMain();
            RunningApp.tapText(main.getWindow().getDecorView(), "国际素养");
            RunningApp.waitUntil("the lecture's materials", () -> RunningApp.texts(main).contains("课堂回放"));
            RunningApp.tapText(main.getWindow().getDecorView(), "课堂回放");
            Activity player = app.follow();
            assertTrue(player instanceof SuperPlayerXhActivity);
            // Waits on the right-hand replay list, where both entries appear once loaded.
            RunningApp.waitUntil("the replays", () -> RunningApp.texts(player.findViewById(R.id.rightRecyclerView)).contains("往期回放"));
            assertTrue(playing(player).url.endsWith("/media/mcr02.mp4"));

            RunningApp.tapText(player.findViewById(R.id.rightRecyclerView), "往期回放");
            RunningApp.waitUntil("the notice", () -> RunningApp.texts(player).contains("当前视频已超过一年，无法观看"));
            // After the refusal, the earlier replay mcr02 is still the loaded model.
            assertEquals("mcr02", playing(player).resourceId);
        } finally {
            Files.delete(file);
        }
    }

    /**
     * A lecture's preview video, opened from its pre-class task list, plays its file in the single-video player;
     * played past 80% of its length, it offers the next task, which opens.
     */
    @Test
    public void aPreviewVideoOfTheTaskListPlaysInTheSinglePlayerThenOffersTheNextTask() throws Exception {
        // Gson's asList gives a view backed by the array, so adding at index 0 puts the preview
        // video first in the first task level's children.
        Path file = RunningApp.data(d -> d.getAsJsonObject("lessons").getAsJsonArray("taskLevels").get(0).getAsJsonObject().getAsJsonArray("childrenList").asList().add(0, JsonParser.parseString(
                "{\"textbookContentResourceLevelId\": \"lv101-16-1c\", \"name\": \"预习视频\", \"type\": \"20\", \"eventType\": \"0\", \"eventId\": \"pvv101-16\","
                + " \"studyType\": \"0\", \"sort\": 0, \"studySort\": 0, \"textbookContentResourceId\": \"r101-16-pv\", \"textbookPreviewId\": \"pvv101-16\"}")));
        try (RunningApp app = new RunningApp(file)) {
            MainActivity main = app.loginToMain();
            RunningApp.waitUntil("the lesson's materials", () -> RunningApp.texts(main).contains("课前预习"));
            RunningApp.tapText(main.getWindow().getDecorView(), "课前预习");
            Activity tasks = app.follow();
            RunningApp.waitUntil("the preview's tasks", () -> RunningApp.texts(tasks).contains("预习视频"));
            // LessonsTest.task finds the row of the named task, which is then tapped.
            RunningApp.tap(LessonsTest.task(tasks.getWindow().getDecorView(), "预习视频"));
            Activity player = app.follow();
            assertTrue(player instanceof SingleSuperPlayerXhActivity);
            RunningApp.waitUntil("the video", () -> playing(player) != null);
            assertTrue(playing(player).url.endsWith("/files/pvv101-16.mp4"));
            assertTrue(RunningApp.texts(player).contains("预习视频"));

            RunningApp.waitUntil("the video's length", () -> playing(player).duration == 60);
            // With a 60-second video, 80% is 48 seconds: after 47 seconds of looper time the
            // next-task offer is still hidden, and one second later it shows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(47));
            assertEquals(View.GONE, player.findViewById(R.id.layout_finish_next).getVisibility());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(View.VISIBLE, player.findViewById(R.id.layout_finish_next).getVisibility());
            RunningApp.tap(player.findViewById(R.id.text_tips_next));
            // Tapping the offer starts PdfPreviewHasAudioActivity, read from the queue of started
            // activities.
            assertEquals(PdfPreviewHasAudioActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        } finally {
            Files.delete(file);
        }
    }

    /**
     * Returns the model currently set on the player view, which is null until a video has been
     * loaded.
     */
    private static SuperPlayerModel playing(Activity player) {
        return ((XhSuperPlayerView) player.findViewById(R.id.mSuperPlayerView)).getCurrentSuperPlayerModel();
    }

    @Test
    public void anArchivedClassVideoIsMarkedAndNotPlayed() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            app.loginToMain();
            // Uses the view model directly, without a screen, to check what it reports for an
            // archived id and for a recent one.
            VideoPlayViewModel archived = new VideoPlayViewModel();
            archived.loadExtraClassVideoUrl("old", "mcc01", "mcr01", true);
            RunningApp.waitUntil("the old video", () -> archived.getSuperPlayerModelLiveData().getValue() != null);
            // For mcr01 the archived ids hold exactly that id, and the first part of the model
            // pair is null, so there is no address to play.
            assertEquals(Set.of("mcr01"), archived.getArchivedVideoIdsLiveData().getValue());
            assertNull(archived.getSuperPlayerModelLiveData().getValue().getFirst());

            VideoPlayViewModel recent = new VideoPlayViewModel();
            recent.loadExtraClassVideoUrl("new", "mcc15", "mcr02", true);
            RunningApp.waitUntil("the new video", () -> recent.getSuperPlayerModelLiveData().getValue() != null);
            // For mcr02 no archived ids are set, and the first model of the pair carries the media
            // address ending in mcr02.mp4.
            assertNull(recent.getArchivedVideoIdsLiveData().getValue());
            assertTrue(recent.getSuperPlayerModelLiveData().getValue().getFirst().get(0).url.endsWith("/media/mcr02.mp4"));
        }
    }
}
