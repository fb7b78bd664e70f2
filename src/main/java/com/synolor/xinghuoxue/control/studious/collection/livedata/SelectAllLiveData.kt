/*
 * A single process-wide Boolean LiveData object; all code referencing it reads and writes one
 * value.
 */
package com.synolor.xinghuoxue.control.studious.collection.livedata

import com.synolor.framework.livedata.UnPeekLiveData

object SelectAllLiveData:UnPeekLiveData<Boolean>()
