/*
 * Lazily builds a single T from the argument of the first getInstance call. Every later call
 * returns that object and ignores its own argument.
 */
package com.synolor.framework.base

open class SingletonHolder<T, A>(creator: ((A) -> T)) {

    private var creator: (( A ) -> T)? = creator

    @Volatile private var instance: T? = null

    fun getInstance(arg: A): T {
        val i = instance

        if(i != null) {
            return i
        }

        // double-checked locking; the creator is released once the instance exists
        return synchronized(this) {
            val i2 = instance
            if(i2 != null) {
                i2
            }else {
                // creator is dropped only after it succeeds. If it throws, instance stays null and
                // creator is kept, so the next call retries.
                val created = creator!!.invoke(arg)
                instance = created
                creator = null
                created
            }
        }
    }


}
