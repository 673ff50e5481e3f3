package com.teldania.nekso.views;

/**
 * Direction of a background pan.
 */
public enum AnimationDirection {
    LEFT_TO_RIGHT,
    RIGHT_TO_LEFT
}
