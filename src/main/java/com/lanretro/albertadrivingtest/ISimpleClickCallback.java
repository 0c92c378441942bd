package com.lanretro.albertadrivingtest;

/**
 * Click on a button that needs no argument, such as confirm or next.
 */
public interface ISimpleClickCallback {
    void onClick();
}
