/*
 * Drives a view's clicks through OnSingleClickListener to check its debounce: two clicks in a row
 * reach onSingleClick once, and a click after a 450 ms pause reaches it again.
 */
package com.synolor.framework;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.synolor.framework.widget.OnSingleClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnSingleClickListenerTest {

    @Test
    public void secondClickWithinTheWindowIsDroppedAndALaterOnePasses() throws InterruptedException {
        final int[] clicks = {0};
        View view = new View(RuntimeEnvironment.getApplication());
        view.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                clicks[0]++;
            }
        });

        view.performClick();
        view.performClick();
        assertEquals(1, clicks[0]);

        // The pause is a real sleep, so the test expects the listener's window to be shorter than
        // 450 ms of elapsed time.
        Thread.sleep(450);
        view.performClick();
        assertEquals(2, clicks[0]);
    }
}
