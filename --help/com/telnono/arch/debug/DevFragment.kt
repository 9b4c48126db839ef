package com.telnono.arch.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.telnono.arch.databinding.DebugkitFragmentDevToolsBinding
import com.telnono.arch.databinding.DebugkitFunctionButtonDarkBinding
import com.telnono.arch.databinding.DebugkitFunctionButtonLightBinding

/**
 * The panel that [DevTool.build] adds: a button per function and a scrolling console.
 */
class DevFragment : Fragment() {

    internal var devTool: DevTool? = null

    private var binding: DebugkitFragmentDevToolsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DebugkitFragmentDevToolsBinding.inflate(inflater, container, false)
        this.binding = binding
        val tool = devTool
        tool?.functions?.forEach { function ->
            val button = if (tool.theme == DevTheme.DARK)
                DebugkitFunctionButtonDarkBinding.inflate(inflater, binding.llButtonContainer, false).toolsButton
            else DebugkitFunctionButtonLightBinding.inflate(inflater, binding.llButtonContainer, false).toolsButton
            button.text = function.title
            button.setOnClickListener {
                function.defaultLog = true
                function.block(function)
                if (function.defaultLog) log("${function.title}: done")
            }
            binding.llButtonContainer.addView(button)
        }
        binding.ivToolsCloseButton.setOnClickListener { close() }
        binding.ivToolsMinify.setOnClickListener {
            binding.svConsoleScrollView.visibility =
                if (binding.svConsoleScrollView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Appends a line to the console and scrolls to it. */
    fun log(msg: Any?) {
        val binding = binding ?: return
        binding.tvConsole.append("$msg\n")
        binding.svConsoleScrollView.post { binding.svConsoleScrollView.fullScroll(View.FOCUS_DOWN) }
    }

    fun clear() {
        binding?.tvConsole?.text = ""
    }

    /** Removes the panel. */
    fun close() {
        if (isAdded) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    companion object {
        const val TAG = "DevFragment"
    }
}
