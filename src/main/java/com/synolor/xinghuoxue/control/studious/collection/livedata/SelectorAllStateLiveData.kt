/*
 * A single process-wide Boolean LiveData object shared by every observer and setter that
 * references it.
 */
package com.synolor.xinghuoxue.control.studious.collection.livedata

import com.synolor.framework.livedata.UnPeekLiveData

object SelectorAllStateLiveData:UnPeekLiveData<Boolean>()
