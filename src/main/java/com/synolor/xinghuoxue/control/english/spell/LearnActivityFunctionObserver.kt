/*
 * Wraps a function as a LiveData Observer that passes each value to it. Equality and hash come
 * from the wrapped function, so a new wrapper of the same function matches one already registered.
 */
package com.synolor.xinghuoxue.control.english.spell

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LearnActivityFunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(t: T) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            // Observers wrapping the same function are equal.
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
