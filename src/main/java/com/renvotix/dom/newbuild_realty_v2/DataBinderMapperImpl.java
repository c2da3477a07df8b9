/*
 * Data binding mapper for this module that registers no layouts of its own and only the "_all"
 * binding variable. Layout lookups therefore yield 0 or null, and real bindings come from the
 * three mappers returned by collectDependencies.
 */
package com.renvotix.dom.newbuild_realty_v2;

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
     * Empty, so get(layoutId) returns its default of 0 for every id, and both getDataBinder
     * overloads return null at their first check.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
        } else {
            return null;
        }
        if (view.getTag() != null) {
            switch (layoutId) { default: return null; }
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read, so no index or null-pointer
        // exception is raised.
        if (views == null || views.length == 0) {
            return null;
        }
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
        } else {
            return null;
        }
        if (views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0. A non-null tag is looked up in the empty map, gets null, and then
        // also returns 0.
        Integer tmpVal = tag == null ? Integer.valueOf(0) : InnerLayoutIdLookup.sKeys.get(tag);
        if (tmpVal == null) {
            return 0;
        }
        switch (tmpVal.intValue()) { default: return tmpVal.intValue(); }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is registered, giving "_all". Any other id returns null from the SparseArray.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 3 matches the three dependency mappers added below. Each call builds new
        // instances.
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.renvotix.common.DataBinderMapperImpl());
        result.add(new com.renvotix.resources.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(0);
    }
}
