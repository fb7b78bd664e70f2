/*
 * Collects layout keys by reflection from the private static sKeys map in each module's generated
 * DataBinderMapperImpl. It then inflates every key of one resource folder through DataBindingUtil.
 * The phone test runs with default qualifiers and the tablet test with sw600dp, so each folder's
 * resources resolve. Failures are collected instead of thrown, so one run lists every failing
 * layout in a single assertion message.
 */
package com.synolor.xinghuoxue.databinding;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Each layout that the modules' binding mappers know inflates into its binding (phone and tablet folders). */
@RunWith(RobolectricTestRunner.class)
public class EveryBindingInflatesTest {

    @Test
    public void phoneLayouts() throws Exception {
        assertEveryLayoutInflates("layout/");
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletLayouts() throws Exception {
        assertEveryLayoutInflates("layout-sw600dp/");
    }

    @SuppressWarnings("unchecked")
    private static void assertEveryLayoutInflates(String folder) throws Exception {
        // The screens' theme: the application's, from the manifest.
        Context app = RuntimeEnvironment.getApplication();
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, app.getApplicationInfo().theme));
        List<String> failed = new ArrayList<>();
        Map<String, Integer> layouts = new HashMap<>();
        for (String module : new String[]{"com.synolor.xinghuoxue", "com.synolor.common"}) {
            Field keys = Class.forName(module + ".DataBinderMapperImpl$InnerLayoutIdLookup").getDeclaredField("sKeys");
            keys.setAccessible(true);
            // putAll merges both modules into one map. A key present in both keeps the common
            // module's id, because that module is read second.
            layouts.putAll((Map<String, Integer>) keys.get(null));
        }
        for (Map.Entry<String, Integer> layout : layouts.entrySet()) {
            // Keys begin with their folder. "layout-sw600dp/…" does not start with "layout/", so
            // the slash keeps the phone and tablet sets apart.
            if (!layout.getKey().startsWith(folder)) {
                continue;
            }
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getValue(), null, false);
                // A null binding yields an empty name. That fails the suffix check and is recorded
                // as "null".
                String type = binding == null ? "" : binding.getClass().getSimpleName();
                // Phone layouts must yield a class ending in BindingImpl, tablet layouts one
                // ending in BindingSw600dpImpl. A binding from the other folder counts as a
                // failure.
                if (folder.equals("layout/") ? !type.endsWith("BindingImpl") : !type.endsWith("BindingSw600dpImpl")) {
                    failed.add(layout.getKey() + ": " + binding);
                }
            } catch (RuntimeException e) {
                failed.add(layout.getKey() + ": " + e);
            }
        }
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}
