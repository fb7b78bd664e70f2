/*
 * Holds arbitrary objects by string key in one shared, thread-safe map.
 */
package com.synolor.xinghuoxue.control.english.util

import java.util.concurrent.ConcurrentHashMap

object DataHolder {

    private val dataMap = ConcurrentHashMap<String, Any?>()
    
    fun putData(key: String, data: Any) {
        dataMap[key] = data
    }
    
    fun <T> getData(key: String): T? {
        // This cast is unchecked. A wrong T shows up as a ClassCastException where the caller uses
        // the value.
        return dataMap[key] as T?
    }
    
    fun removeData(key: String) {
        dataMap.remove(key)
    }

    fun clear() {
        dataMap.clear()
    }
}
