/*
 * Callback pair: onSelect gets the chosen position as an int, and obBack takes nothing.
 */
package com.synolor.xinghuoxue.config;

public interface OnSelectVideoChangeListener {
    public void onSelect(int position);

    public void obBack();
}
