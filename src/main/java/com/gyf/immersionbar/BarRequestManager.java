/*
 * Keeps a headless bar-manager fragment per fragment manager so an ImmersionBar can follow an
 * activity's lifecycle, with parallel paths for platform and AndroidX managers. getImmersionBar
 * builds a tag and picks the manager, then the find-or-create methods look the fragment up by tag,
 * fall back to an in-flight map, or add a new one. Because commitAllowingStateLoss runs the
 * transaction later, the maps cover fragments whose add or remove is still queued. Messages to the
 * main-thread handler clear those entries when the looper reaches them.
 */
package com.gyf.immersionbar;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 状态栏管理类
 *
 */

public class BarRequestManager implements Handler.Callback {

    /**
     * Runs on the main looper with this object as callback, so the cleanup messages posted by the
     * find methods are handled in handleMessage on the main thread.
     */
    public final Handler handler;
    public final String tagPrefix = ImmersionBar.class.getName() + ".";
    public final String notOnlyTag = ".tag.notOnly.";
    /**
     * Fragments whose add is committed but not yet visible to findFragmentByTag, keyed by manager;
     * each entry lasts until its cleanup message is handled.
     */
    public final Map<FragmentManager, RequestBarManagerFragment> managerFragments = new HashMap<>();
    public final Map<androidx.fragment.app.FragmentManager, SupportRequestBarManagerFragment> managerSupportFragments = new HashMap<>();
    /**
     * Tags whose remove is already queued, so repeat calls for the same tag before the cleanup
     * message don't queue another remove.
     */
    public final Map<String, Fragment> pendingRemovalByTag = new HashMap<>();
    public final Map<String, androidx.fragment.app.Fragment> pendingSupportRemovalByTag = new HashMap<>();
    private static final int ID_REMOVE_BARS_MANAGER_FRAGMENT = 1;
    private static final int ID_REMOVE_BARS_MANAGER_SUPPORT_FRAGMENT = 2;
    private static final int ID_REMOVE_BARS_MANAGER_FRAGMENT_TAG = 3;
    private static final int ID_REMOVE_BARS_MANAGER_SUPPORT_FRAGMENT_TAG = 4;


    /**
     * Holder idiom: INSTANCE is built when this class is first initialized, and the JVM runs that
     * initialization once.
     */
    public abstract static class InstanceHolder {
        public static final BarRequestManager INSTANCE = new BarRequestManager();

        public static BarRequestManager get() {
            return INSTANCE;
        }
    }

    public static BarRequestManager getInstance() {
        return BarRequestManager.InstanceHolder.get();
    }

    public BarRequestManager() {
        handler = new Handler(Looper.getMainLooper(), this);
    }

    public static void checkNotNull(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * notOnly 为 false 时，tag 会附加该 Activity 实例的 identityHashCode
     */
    public ImmersionBar getImmersionBar(Activity activity, boolean notOnly) {
        checkNotNull(activity, "activity is null");
        // Example: for class com.a.Main, notOnly false and identity hash 1234, the tag ends in
        // com.a.Main1234.tag.notOnly. and differs per instance; with notOnly true all instances of
        // the class share one tag.
        String tag = tagPrefix + activity.getClass().getName();
        if (!notOnly) {
            tag = tag + System.identityHashCode(activity) + notOnlyTag;
        }
        // FragmentActivity subclasses go through the AndroidX manager, other activities through
        // the platform manager.
        if (activity instanceof FragmentActivity) {
            return findSupportRequestFragment(((FragmentActivity) activity).getSupportFragmentManager(), tag).get(activity);
        }
        return findRequestFragment(activity.getFragmentManager(), tag).get(activity);
    }

    /**
     * Passes notOnly false, so the result is never null.
     */
    public final RequestBarManagerFragment findRequestFragment(FragmentManager manager, String tag) {
        return findOrCreateRequestFragment(manager, tag, false);
    }


    /**
     * Lookup order is the manager by tag, then the in-flight map, then a new fragment. With
     * notOnly true nothing is created and null is always returned; an existing fragment is only
     * queued for removal.
     */
    public final RequestBarManagerFragment findOrCreateRequestFragment(final FragmentManager manager, String tag, boolean notOnly) {
        RequestBarManagerFragment current = (RequestBarManagerFragment) manager.findFragmentByTag(tag);
        if (current == null) {
            current = managerFragments.get(manager);
            if (current == null) {
                if (notOnly) return null;
                // 移除没有tag或带有notOnly标记的残留Fragment
                for (android.app.Fragment f : manager.getFragments()) {
                    if (f instanceof RequestBarManagerFragment) {
                        String s = f.getTag();
                        if (s == null) {
                            manager.beginTransaction().remove(f).commitAllowingStateLoss();
                        } else if (s.contains(notOnlyTag)) {
                            manager.beginTransaction().remove(f).commitAllowingStateLoss();
                        }
                    }
                }
                current = new RequestBarManagerFragment();
                // Recorded before the add runs, so a second call in the same main-thread pass gets
                // this fragment from the map instead of creating another.
                managerFragments.put(manager, current);
                manager.beginTransaction().add(current, tag).commitAllowingStateLoss();
                // Once handled, the entry is dropped and lookups rely on findFragmentByTag again.
                handler.obtainMessage(ID_REMOVE_BARS_MANAGER_FRAGMENT, manager).sendToTarget();
            }
        }
        if (notOnly) {
            if (pendingRemovalByTag.get(tag) == null) {
                pendingRemovalByTag.put(tag, current);
                manager.beginTransaction().remove(current).commitAllowingStateLoss();
                handler.obtainMessage(ID_REMOVE_BARS_MANAGER_FRAGMENT_TAG, tag).sendToTarget();
            }
            return null;
        }
        return current;
    }

    public final SupportRequestBarManagerFragment findSupportRequestFragment(androidx.fragment.app.FragmentManager manager, String tag) {
        return findOrCreateSupportRequestFragment(manager, tag, false);
    }

    /**
     * Same steps as findOrCreateRequestFragment for AndroidX managers, using the support maps and
     * message codes 2 and 4.
     */
    public final SupportRequestBarManagerFragment findOrCreateSupportRequestFragment(final androidx.fragment.app.FragmentManager manager, String tag, boolean notOnly) {
        SupportRequestBarManagerFragment current = (SupportRequestBarManagerFragment) manager.findFragmentByTag(tag);
        if (current == null) {
            current = managerSupportFragments.get(manager);
            if (current == null) {
                if (notOnly) return null;
                // 移除没有tag或带有notOnly标记的残留Fragment
                for (androidx.fragment.app.Fragment f : manager.getFragments()) {
                    if (f instanceof SupportRequestBarManagerFragment) {
                        String s = f.getTag();
                        if (s == null) {
                            manager.beginTransaction().remove(f).commitAllowingStateLoss();
                        } else if (s.contains(notOnlyTag)) {
                            manager.beginTransaction().remove(f).commitAllowingStateLoss();
                        }
                    }
                }
                current = new SupportRequestBarManagerFragment();
                managerSupportFragments.put(manager, current);
                manager.beginTransaction().add(current, tag).commitAllowingStateLoss();
                handler.obtainMessage(ID_REMOVE_BARS_MANAGER_SUPPORT_FRAGMENT, manager).sendToTarget();
            }
        }
        if (notOnly) {
            if (pendingSupportRemovalByTag.get(tag) == null) {
                pendingSupportRemovalByTag.put(tag, current);
                manager.beginTransaction().remove(current).commitAllowingStateLoss();
                handler.obtainMessage(ID_REMOVE_BARS_MANAGER_SUPPORT_FRAGMENT_TAG, tag).sendToTarget();
            }
            return null;
        }
        return current;
    }


    @Override
    public boolean handleMessage(Message msg) {
        // Unknown codes return false, which lets Handler fall back to its own handleMessage under
        // the Handler.Callback contract.
        boolean handled = true;
        switch (msg.what) {
            case ID_REMOVE_BARS_MANAGER_FRAGMENT:
                FragmentManager fm = (FragmentManager) msg.obj;
                managerFragments.remove(fm);
                break;
            case ID_REMOVE_BARS_MANAGER_FRAGMENT_TAG:
                String ftag = (String) msg.obj;
                pendingRemovalByTag.remove(ftag);
                break;
            case ID_REMOVE_BARS_MANAGER_SUPPORT_FRAGMENT:
                androidx.fragment.app.FragmentManager sfm = (androidx.fragment.app.FragmentManager) msg.obj;
                managerSupportFragments.remove(sfm);
                break;
            case ID_REMOVE_BARS_MANAGER_SUPPORT_FRAGMENT_TAG:
                String sftag = (String) msg.obj;
                pendingSupportRemovalByTag.remove(sftag);
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

}
