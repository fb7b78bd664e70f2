package com.synolor.xinghuoxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.synolor.xinghuoxue.viewModel.VideoPlayViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Set;

/** A class video uploaded more than a year ago is archived: the players get no address and refuse it. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @Test
    public void anArchivedClassVideoIsMarkedAndNotPlayed() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            app.loginToMain();
            VideoPlayViewModel archived = new VideoPlayViewModel();
            archived.loadExtraClassVideoUrl("old", "mcc01", "mcr01", true);
            RunningApp.waitUntil("the old video", () -> archived.getSuperPlayerModelLiveData().getValue() != null);
            assertEquals(Set.of("mcr01"), archived.getArchivedVideoIdsLiveData().getValue());
            assertNull(archived.getSuperPlayerModelLiveData().getValue().getFirst());

            VideoPlayViewModel recent = new VideoPlayViewModel();
            recent.loadExtraClassVideoUrl("new", "mcc15", "mcr02", true);
            RunningApp.waitUntil("the new video", () -> recent.getSuperPlayerModelLiveData().getValue() != null);
            assertNull(recent.getArchivedVideoIdsLiveData().getValue());
            assertTrue(recent.getSuperPlayerModelLiveData().getValue().getFirst().get(0).url.endsWith("/media/mcr02.mp4"));
        }
    }
}
