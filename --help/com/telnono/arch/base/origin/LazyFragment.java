package com.telnono.arch.base.origin;

import androidx.fragment.app.Fragment;

/**
 * Root of the library's fragments. {@link #isVisibleToUser()} tells whether the fragment is
 * resumed (shown to the user) right now.
 */
public abstract class LazyFragment extends Fragment {

    private boolean visibleToUser = false;

    @Override
    public void onResume() {
        super.onResume();
        visibleToUser = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        visibleToUser = false;
    }

    public boolean isVisibleToUser() {
        return visibleToUser;
    }
}
