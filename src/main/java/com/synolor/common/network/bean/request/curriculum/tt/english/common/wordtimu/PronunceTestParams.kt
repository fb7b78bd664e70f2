/*
 * Declares an empty class with no properties, methods or interfaces.
 */
package com.synolor.common.network.bean.request.curriculum.tt.english.common.wordtimu

class PronunceTestParams {
}
