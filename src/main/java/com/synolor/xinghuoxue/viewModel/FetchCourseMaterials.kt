/*
 * run passes both strings, in constructor order, to loadMaterials, and any Exception thrown there
 * becomes a null result rather than propagating.
 */
package com.synolor.xinghuoxue.viewModel

class FetchCourseMaterials(
    private val model: MainHomeViewModel,
    private val first: String,
    private val second: String
) {
    suspend fun run() = try {
        model.loadMaterials(first, second)
    } catch (e: Exception) {
        null
    }
}
