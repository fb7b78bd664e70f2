/*
 * Lets callers check whether a fragment can still be used.
 */
package com.synolor.framework.base.view.fragment;

public interface IBaseFragment {
    boolean isAlive();
}
