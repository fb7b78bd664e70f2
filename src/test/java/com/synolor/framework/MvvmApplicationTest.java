/*
 * Checks that a view model taken from the application's provider belongs to the application, not
 * to the activity that asked for it. It outlives the first activity's destruction, and the same
 * instance comes back for a second activity and for a plain provider over the application.
 */
package com.synolor.framework;

import static org.junit.Assert.assertSame;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import com.synolor.framework.base.vm.ApplicationSharedViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MvvmApplication.class)
public class MvvmApplicationTest {

    @Test
    public void viewModelsFromTheApplicationOutliveTheActivityAndAreShared() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        MvvmApplication application = (MvvmApplication) first.get().getApplication();
        ApplicationSharedViewModel shared = application.getViewModleProvider(first.get())
                .get(ApplicationSharedViewModel.class);
        // Taking the first activity through destroy would clear a store owned by that activity, so
        // getting the same instance afterwards shows the store lives elsewhere.
        first.pause().stop().destroy();

        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(shared, application.getViewModleProvider(second).get(ApplicationSharedViewModel.class));
        // The application is the store's owner, so a provider over it finds the same instance.
        assertSame(shared, new ViewModelProvider(application).get(ApplicationSharedViewModel.class));
    }
}
