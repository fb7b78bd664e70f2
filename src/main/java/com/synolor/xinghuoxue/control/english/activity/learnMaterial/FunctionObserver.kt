/*
 * Adapts a Kotlin function into a lifecycle Observer that passes each onChanged value straight to
 * it.
 */
package com.synolor.xinghuoxue.control.english.activity.learnMaterial

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Equals any Observer that is also a FunctionAdapter with the same delegate, and hashCode uses
     * that delegate too, so two wrappers of one function compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
