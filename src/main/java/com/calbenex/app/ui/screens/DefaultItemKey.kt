/*
 * A single shared function that ignores its argument and always returns null.
 */
package com.calbenex.app.ui.screens

object DefaultItemKey : kotlin.jvm.functions.Function1<kotlin.Any?, java.lang.Void?> {
    override fun invoke(item: kotlin.Any?): java.lang.Void? = null
}
