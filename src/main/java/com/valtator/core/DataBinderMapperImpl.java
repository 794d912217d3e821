/*
 * Maps layout ids and view tags to generated binding classes. layoutIds turns the app-wide layout
 * id into a local constant. getDataBinder then picks the binding class from the root view's tag,
 * which differs between the default and sw600dp variants. getLayoutId goes the other way, from tag
 * to layout id, via InnerLayoutIdLookup. collectDependencies names the library mappers to consult
 * as well.
 */
package com.valtator.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.resource.LayoutIds;

import app.databinding.ActivityWebviewBinding;
import app.databinding.ActivityWebviewSw600dpBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYWEBVIEW = 1;
    /**
     * SparseIntArray.get returns 0 for an absent key, so 0 means the layout is not handled here;
     * local constants therefore start at 1.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);
 
    static {
        layoutIds.put(LayoutIds.ACTIVITY_WEBVIEW, LAYOUT_ACTIVITYWEBVIEW);
    }
 
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No layout declares variables, so there are no BR ids to name.
        return null;
    }
 
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // LayoutIds.ACTIVITY_WEBVIEW maps to 1; any other id gives 0, and the method returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYWEBVIEW: {
                    // The tag "layout/activity_webview_0" yields ActivityWebviewBinding and the
                    // sw600dp tag yields the sw600dp binding. Any other tag throws.
                    if ("layout/activity_webview_0".equals(tag)) {
                        return new ActivityWebviewBinding(bindingComponent, view);
                    }
                    if ("layout-sw600dp/activity_webview_0".equals(tag)) {
                        return new ActivityWebviewSw600dpBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }
 
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // The only layout here is always bound from a single view, so after checking the tag this
        // method returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
 
    @Override
    public int getLayoutId(String tag) {
        if(tag == null) {
            return 0;
        }
        // Both variant tags resolve to the same layout id; an unknown tag gives 0.
        Integer tmpVal =  DataBinderMapperImpl.InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }
 
 
    public abstract static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);
 
        static {
            sKeys.put("layout/activity_webview_0", LayoutIds.ACTIVITY_WEBVIEW);
            sKeys.put("layout-sw600dp/activity_webview_0", LayoutIds.ACTIVITY_WEBVIEW);
        }
    }
}
