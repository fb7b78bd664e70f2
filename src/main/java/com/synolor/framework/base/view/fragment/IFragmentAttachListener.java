/*
 * Callback that an activity implements to be told of each fragment attaching to it.
 */
package com.synolor.framework.base.view.fragment;

import androidx.fragment.app.Fragment;

public interface IFragmentAttachListener {
    void onFragmentAttach(Fragment fragment);
}
