/*
 * Lets the Application object act as a ViewModelStoreOwner. ViewModels obtained through
 * getViewModleProvider therefore live in one store for the whole process, and every activity that
 * asks for the same class shares them. The store and the AndroidViewModelFactory are both created
 * lazily on first use and then reused. The factory is built from the application of the first
 * activity that calls in.
 */
package com.synolor.framework

import android.app.Activity
import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

open class MvvmApplication : Application(), ViewModelStoreOwner {

    private var store: ViewModelStore? = null

    private var viewModelFactory: ViewModelProvider.AndroidViewModelFactory? = null

    private fun requireApplication(activity: Activity): Application {
        // activity.application is null until the activity is attached, so this throws rather than
        // passing null to the factory.
        return activity.application
                    ?: throw IllegalStateException(
                        "Your activity/fragment is not yet attached to " +
                                "Application. You can't request ViewModel before onCreate call."
                    )
    }

    private fun getViewModelFactory(activity: Activity): ViewModelProvider.Factory {
        val application = requireApplication(activity)
        if (viewModelFactory == null) {
            viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        }
        return viewModelFactory!!
    }

    override val viewModelStore: ViewModelStore get() {
        if (this.store == null) {
            this.store = ViewModelStore()
        }
        return store!!
    }

    fun getViewModleProvider(activity: Activity): ViewModelProvider {
        // This cast throws ClassCastException unless the app's application object is an
        // MvvmApplication or a subclass of it.
        val mvvmApplication = activity.applicationContext as MvvmApplication
        val factory = getViewModelFactory(activity)
        return ViewModelProvider(mvvmApplication, factory)
    }

}
