/*
 * Adapts a plain Kotlin function into a LiveData Observer.
 */
package com.synolor.xinghuoxue.control.fragment

import androidx.lifecycle.Observer

internal class FunctionObserver<T>(val function:(T)->Unit):Observer<T>{
    override fun onChanged(t: T) {
        function.invoke(t)
    }
}
