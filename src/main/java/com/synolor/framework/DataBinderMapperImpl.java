/*
 * Data-binding mapper for a module that declares no layouts of its own: both getDataBinder
 * overloads return null after a tag check, and getLayoutId maps every tag to 0.
 * collectDependencies lists the base-adapters mapper as its one dependency, and the only property
 * id it can name is 0, as _all.
 */
package com.synolor.framework;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty, so get returns 0 for every layout id and the tag checks below never throw.
   */
  private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int id) {
    if (tagRequiredIds.get(id) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty view array yields null before views[0] is read.
    if (views == null || views.length == 0) {
      return null;
    }
    int id = tagRequiredIds.get(layoutId);
    if (id > 0) {
      Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // An unknown id gives null from the SparseArray; only 0 maps to "_all".
    return (String) BrIds.brIdMap.get(id);
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer result = LayoutIds.layoutIdMap.get(tag);
    // Because the map is empty, any tag maps to 0, the same as a null tag.
    return result == null ? 0 : result;
  }

  private static abstract class LayoutIds {
    final static HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(0);
  }

  private static abstract class BrIds {
    final static SparseArray<String> brIdMap = new SparseArray<String>(1);

    static {
      brIdMap.put(0, "_all");
    }
  }
}
