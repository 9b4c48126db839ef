// Stand-in for Tencent's TUIKit TIMCommon module (not served by any registry here): the base of the chat fragments.
package com.tencent.qcloud.tuikit.timcommon.component.fragments;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
