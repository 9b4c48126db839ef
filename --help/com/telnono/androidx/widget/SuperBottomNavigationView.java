package com.telnono.androidx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarMenuView;

/** A BottomNavigationView that hands out the view of each item (e.g. to hang a badge on it). */
public class SuperBottomNavigationView extends BottomNavigationView {

    public SuperBottomNavigationView(Context context) {
        super(context);
    }

    public SuperBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperBottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The item view at position among the items now shown, or null when there is none. */
    public View getBottomNavigationItemView(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof NavigationBarMenuView) {
                ViewGroup menuView = (ViewGroup) child;
                return position >= 0 && position < menuView.getChildCount() ? menuView.getChildAt(position) : null;
            }
        }
        return null;
    }
}
