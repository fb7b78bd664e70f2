/*
 * Declares the toast and loading-indicator operations that the base activity implements.
 */
package com.synolor.common.base.view.activity;

public interface ICommonActivity {
    void showToast(String text);

    void showToast(String text, Integer icon, int gravity, int xOffset, int yOffset);

    void showXhrLoading();

    void hideXhrLoading();
}
