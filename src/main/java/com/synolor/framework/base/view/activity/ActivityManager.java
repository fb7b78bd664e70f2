/*
 * Process-wide registry of open activities, reached through a lazily created singleton, which
 * callers keep current by calling push when an activity starts and remove when it ends. The lookup
 * and finish helpers scan the stack from bottom to top and match by exact runtime class, so
 * subclasses of the given class don't match. The finish helpers only call finish and leave the
 * entries for remove to take out; clearAll is the only method that pops them.
 */
package com.synolor.framework.base.view.activity;

import android.app.Activity;

import java.util.Iterator;
import java.util.List;
import java.util.Stack;

public class ActivityManager {

    /**
     * 存放所有打开的Activity
     */
    private Stack activityStack = new Stack();
    public static BaseActivity mTopActivity;

    public void finishAllExcept(Class<?> clas) {
        Iterator it = activityStack.iterator();
        while (it.hasNext()) {
            Activity activity = (Activity) it.next();
            if (activity == null)
                continue;
            Class cls = activity.getClass();
            // Classes are compared by identity, so an instance of a subclass of clas is still
            // finished.
            if (cls != clas) {
                activity.finish();
            }
        }
    }

    public void finishAllExcept(List<Class<?>> clas) {
        Iterator it = activityStack.iterator();
        while (it.hasNext()) {
            Activity activity = (Activity) it.next();
            if (activity == null)
                continue;
            Class cls = activity.getClass();
            // List membership uses equals, which for Class is identity, so only activities whose
            // exact class is in the list are kept.
            if (!clas.contains(cls)) {
                activity.finish();
            }
        }
    }

    private static class InstanceHolder {
        /**
         * Created when getInstance first loads this holder class, which the JVM does once, so
         * getInstance needs no locking.
         */
        private static final ActivityManager instance = new ActivityManager();
    }

    public static ActivityManager getInstance() {
        return InstanceHolder.instance;
    }

    public void clearAll() {
        // Pops from the top, newest first, before finishing, so the stack is empty once the loop
        // ends.
        while (!activityStack.isEmpty()) {
            Activity activity = (Activity) activityStack.pop();
            activity.finish();
        }
    }

    public Activity findActivity(Class<?> cls) {
        Iterator it = activityStack.iterator();
        while (it.hasNext()) {
            Activity activity = (Activity) it.next();
            if (activity == null)
                continue;
            Class tempCls = activity.getClass();
            // Returns the lowest match, the earliest pushed, or null when none matches.
            if (tempCls == cls) {
                return activity;
            }
        }
        return null;
    }

    public void finishActivity(Class<?> cls) {
        Iterator it = activityStack.iterator();
        while (it.hasNext()) {
            Activity activity = (Activity) it.next();
            if (activity == null)
                continue;
            Class tempCls = activity.getClass();
            // Every matching instance is finished, not only the first.
            if (tempCls == cls) {
                activity.finish();
            }
        }
    }

    /**
     * 获取当前Activity栈
     */
    public Stack<Activity> getStack() {
        // Returns the live stack itself, so changes made by the caller change the registry.
        return activityStack;
    }

    public boolean isExist(Class<?> cls) {
        Iterator it = activityStack.iterator();
        while (it.hasNext()) {
            Activity activity = (Activity) it.next();
            if (activity == null)
                continue;
            Class tempCls = activity.getClass();
            if (tempCls == cls) {
                return true;
            }
        }
        return false;
    }

    /**
     * 将当前Activity推入栈中
     */
    public void push(Activity activity) {
        activityStack.push(activity);
    }

    /**
     * 移除Activity
     */
    public void remove(Activity activity) {
        // Removes the first entry equal to activity; an activity that isn't in the stack leaves it
        // unchanged.
        activityStack.remove(activity);
    }
}
