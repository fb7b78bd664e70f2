/*
 * Adds no behaviour to ExpandableListView; its three constructors pass their arguments straight to
 * the platform ones, so the view can be built in code or inflated from XML.
 */
package com.synolor.xinghuoxue.control.learningtree.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * The expandable list that XExpandableListView builds its pull-to-refresh header and footer on.
 */
public class AnimatedExpandableListView extends ExpandableListView {

    public AnimatedExpandableListView(Context context) {
        super(context);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
