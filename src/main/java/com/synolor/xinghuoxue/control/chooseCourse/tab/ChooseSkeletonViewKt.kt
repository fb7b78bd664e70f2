/*
 * Finds the skeleton RecyclerView inside any View by id, with a fresh findViewById on every
 * access.
 */
package com.synolor.xinghuoxue.control.chooseCourse.tab

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.synolor.xinghuoxue.R

internal val View.skeletonRv: RecyclerView get() = findViewById<RecyclerView>(R.id.mSkeletonRv)
