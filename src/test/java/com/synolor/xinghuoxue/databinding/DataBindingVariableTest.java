/*
 * Gives the choose_item_skeleton_content binding an ObservableFloat as its contentItemAlpha and
 * checks that placeholder views take its value. The value is checked once after setting and again
 * after the observable changes. executePendingBindings follows each change because bindings
 * otherwise apply on a later frame, while the test reads alpha at once.
 */
package com.synolor.xinghuoxue.databinding;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableFloat;

import com.synolor.xinghuoxue.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingVariableTest {

    @Test
    public void contentItemAlphaReachesThePlaceholderViewsAfterExecutePendingBindings() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        ChooseItemSkeletonContentBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.choose_item_skeleton_content, null, false);
        ObservableFloat alpha = new ObservableFloat(0.25f);

        binding.setContentItemAlpha(alpha);
        binding.executePendingBindings();
        // A delta of 0 demands exact equality; the float set is the float read back.
        assertEquals(0.25f, binding.bt1.getAlpha(), 0f);
        assertEquals(0.25f, binding.circle3.getAlpha(), 0f);

        // The skeleton's shimmer sets the shared observable; the binding follows it.
        alpha.set(0.6f);
        binding.executePendingBindings();
        // bt2 and circle1 are checked after the change while bt1 and circle3 were checked before
        // it, so four distinct placeholders are covered.
        assertEquals(0.6f, binding.bt2.getAlpha(), 0f);
        assertEquals(0.6f, binding.circle1.getAlpha(), 0f);
    }
}
