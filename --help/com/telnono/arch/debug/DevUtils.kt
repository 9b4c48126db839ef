package com.telnono.arch.debug

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

fun FragmentActivity.dev(devTool: DevTool? = null, block: DevTool.() -> Unit) {
    (devTool ?: DevTool(this)).apply {
        block()
        // build runs only after block has configured the tool.
        build()
    }
}

/**
 * Needs an attached fragment with a view, because requireActivity and viewLifecycleOwner throw
 * otherwise.
 */
fun Fragment.dev(devTool: DevTool? = null, block: DevTool.() -> Unit) {
    (devTool ?: DevTool(requireActivity())).apply {
        viewLifecycleOwner.lifecycle.addObserver(this)
        block()
        build()
    }
}
