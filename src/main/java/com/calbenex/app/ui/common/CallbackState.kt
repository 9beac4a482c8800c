package com.calbenex.app.ui.common

import androidx.compose.runtime.MutableState

/**
 * A [MutableState] view of a value the caller owns: reads give [current], writes go to [onChange].
 * Lets the pieces written against MutableState serve screens that hold plain values and callbacks.
 */
private class CallbackState<T>(private val current: T, private val onChange: (T) -> Unit) : MutableState<T> {
    override var value: T
        get() = current
        set(v) = onChange(v)

    override fun component1(): T = current
    override fun component2(): (T) -> Unit = onChange
}

fun <T> callbackState(value: T, onChange: (T) -> Unit): MutableState<T> = CallbackState(value, onChange)
