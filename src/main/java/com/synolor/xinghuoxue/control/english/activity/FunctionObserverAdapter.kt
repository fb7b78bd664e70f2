/*
 * Adapts a lambda taking a nullable value to the LiveData Observer interface, forwarding each
 * change to it, and makes two adapters equal when their wrapped functions are equal.
 */
package com.synolor.xinghuoxue.control.english.activity

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/** Wraps a Kotlin function as a LiveData [Observer]; equality follows the wrapped function. */
internal class FunctionObserverAdapter<T>(private val function: (T?) -> Unit) : Observer<T?>, FunctionAdapter {

    override fun onChanged(value: T?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function


    override fun equals(other: Any?): Boolean {
        if ((other is Observer<*>) && other is FunctionAdapter) {
            // Only another Observer that is also a FunctionAdapter can match, so a plain Observer
            // never equals this adapter.
            return getFunctionDelegate() == other.functionDelegate
        }
        return false
    }

    /**
     * Uses the delegate's hash so that equal adapters also hash alike.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
