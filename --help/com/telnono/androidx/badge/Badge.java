package com.telnono.androidx.badge;

import android.view.View;

/** A red badge (number or dot) drawn over a target view. Every setter returns the badge for chaining. */
public interface Badge {

    /** 0 hides the badge, a negative number shows a dot, a positive one shows the number (over 99 as "99+"). */
    Badge setBadgeNumber(int badgeNumber);

    int getBadgeNumber();

    Badge setBadgeText(String badgeText);

    String getBadgeText();

    Badge setBadgeBackgroundColor(int color);

    Badge setBadgeTextColor(int color);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge setBadgePadding(float padding, boolean isDpValue);

    /** Gravity of the badge inside the target, e.g. Gravity.TOP | Gravity.END (the default) or Gravity.CENTER. */
    Badge setBadgeGravity(int gravity);

    Badge setGravityOffset(float offset, boolean isDpValue);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    Badge bindTarget(View view);

    View getTargetView();

    void hide(boolean animate);
}
