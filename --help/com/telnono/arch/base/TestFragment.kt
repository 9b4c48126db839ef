package com.telnono.arch.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.telnono.arch.R

class TestFragment : Fragment() {

    companion object {
        /**
         * The message goes in the arguments bundle under "TAG", so it is restored when the
         * framework recreates the fragment.
         */
        fun newInstance(msg: String): TestFragment {
            val bundle = Bundle()
            bundle.putString("TAG", msg)
            val fragment = TestFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_test, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing "TAG" argument leaves the text empty.
        view.findViewById<AppCompatTextView>(R.id.tv_fragment_test).text = arguments?.getString("TAG")
    }

}
