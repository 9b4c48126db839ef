package com.telnono.androidx.dialog;

/** The edge a {@link SuperDialog} enters from when it uses the default animation. */
public enum ShowDirection {
    CENTER, TOP, BOTTOM, LEFT, RIGHT
}
