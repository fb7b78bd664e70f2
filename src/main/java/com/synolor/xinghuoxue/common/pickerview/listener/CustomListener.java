package com.synolor.xinghuoxue.common.pickerview.listener;

import android.view.View;

/**
 * Hands the picker's custom header layout to the caller once it is inflated, to find its views
 * and set their clicks.
 */
public interface CustomListener {
    void customLayout(View v);
}
