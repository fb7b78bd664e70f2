/*
 * Carries a login flag as an UnPeekLiveData for observers sharing this ViewModel.
 */
package com.synolor.framework.base.vm

import androidx.lifecycle.ViewModel
import com.synolor.framework.livedata.UnPeekLiveData

class ApplicationSharedViewModel : ViewModel() {

    val mUserLogin = UnPeekLiveData<Boolean>()

}
