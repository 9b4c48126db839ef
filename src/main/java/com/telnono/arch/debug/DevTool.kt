package com.telnono.arch.debug

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A floating debug panel over an activity: one button per [function], a console that the
 * functions [DevFunction.log] into, and close/minify buttons. Configure it, then [build] shows it;
 * as a lifecycle observer it closes itself when the observed owner is destroyed.
 */
class DevTool(val activity: FragmentActivity) : DefaultLifecycleObserver {

    var theme: DevTheme = DevTheme.DARK

    internal val functions = mutableListOf<DevFunction>()

    private var fragment: DevFragment? = null

    /** Adds a button titled [title] that runs [block]; its result is logged unless it logged itself. */
    fun function(title: String, block: DevFunction.() -> Unit) {
        // A panel that the system restored with the activity is reused, so its buttons come back.
        fragment = fragment ?: activity.supportFragmentManager.findFragmentByTag(DevFragment.TAG) as? DevFragment ?: DevFragment()
        functions += DevFunction(fragment!!).also {
            it.title = title
            it.block = block
        }
    }

    /** Shows the panel over the activity's content. */
    fun build() {
        val devFragment = fragment ?: DevFragment().also { fragment = it }
        devFragment.devTool = this
        if (!devFragment.isAdded) {
            activity.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, devFragment, DevFragment.TAG)
                .commitAllowingStateLoss()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        fragment?.close()
    }
}
