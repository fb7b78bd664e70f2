/*
 * Inflates the wb_dialog_common_tip layout through DataBindingUtil and checks the generated
 * binding. The binding must be the Impl class, its root must map back to it, and each checked
 * field must be the very view findViewById returns from that root.
 */
package com.synolor.xinghuoxue.databinding;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.synolor.xinghuoxue.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingInflateTest {

    @Test
    public void dataBindingUtilInflatesTheLayoutIntoItsBindingWithTheLayoutsViews() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // A null parent with attach false returns a detached tree, so getRoot is the layout's own
        // top view.
        WbDialogCommonTipBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.wb_dialog_common_tip, null, false);

        assertTrue(binding instanceof WbDialogCommonTipBindingImpl);
        View root = binding.getRoot();
        assertSame(binding, DataBindingUtil.getBinding(root));
        // assertSame rather than assertEquals, so a field holding any other view instance fails.
        assertSame(root.findViewById(R.id.mRootView), binding.mRootView);
        assertSame(root.findViewById(R.id.tv_title), binding.tvTitle);
        assertSame(root.findViewById(R.id.tv_content1), binding.tvContent1);
        assertSame(root.findViewById(R.id.tv_content4), binding.tvContent4);
        assertSame(root.findViewById(R.id.mPositiveTv), binding.mPositiveTv);
    }
}
