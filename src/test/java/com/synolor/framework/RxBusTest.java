/*
 * Checks RxBus delivery: a String subscriber receives only Strings posted after it subscribed,
 * ignores the Integer posted with them, and runs its callback on the main looper.
 */
package com.synolor.framework;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.synolor.framework.rxbus.RxBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.disposables.Disposable;

@RunWith(RobolectricTestRunner.class)
public class RxBusTest {

    @Test
    public void subscriberGetsPostedEventsOfItsTypeOnTheMainThread() {
        // This post happens before anyone subscribes and is missing from the expected list, so the
        // bus is expected not to replay earlier events.
        RxBus.getInstance().post("before subscribing");
        List<String> received = new ArrayList<>();
        List<Boolean> onMain = new ArrayList<>();
        Disposable disposable = RxBus.getInstance().toObservable(String.class).subscribe(event -> {
            received.add(event);
            onMain.add(Looper.myLooper() == Looper.getMainLooper());
        });

        RxBus.getInstance().post("hello");
        RxBus.getInstance().post(42);
        // Delivery is checked only after the main looper is drained; disposing afterwards ends the
        // subscription so the shared bus stops calling this test's lambda.
        shadowOf(Looper.getMainLooper()).idle();
        disposable.dispose();

        assertEquals(Arrays.asList("hello"), received);
        assertEquals(Arrays.asList(true), onMain);
    }
}
