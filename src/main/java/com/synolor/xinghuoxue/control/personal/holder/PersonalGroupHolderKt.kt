/*
 * Extension properties that find the group holder's child views by id on whichever View they are
 * called on. Each access runs findViewById again with no caching and searches only the receiver's
 * subtree, so they must be used on a view containing that id, such as a holder's itemView.
 */
package com.synolor.xinghuoxue.control.personal.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.synolor.xinghuoxue.R

val View.mGroupRv: RecyclerView
    get() = findViewById(R.id.mGroupRv)

val View.mTitle: TextView
    get() = findViewById(R.id.mTitle)

val View.mRedPoint: TextView
    get() = findViewById(R.id.mRedPoint)

val View.mTextTv: TextView
    get() = findViewById(R.id.mTextTv)

val View.mRootLayout: ConstraintLayout
    get() = findViewById(R.id.mRootLayout)

val View.mIconIv: ImageView
    get() = findViewById(R.id.mIconIv)

val View.mBlank: View
    get() = findViewById(R.id.mBlank)
