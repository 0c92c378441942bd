package com.lanretro.albertadrivingtest;

/**
 * Click on an item that stands for a number, such as a question or a test set.
 */
public interface IPositionClickCallback {
    void onClick(Integer position);
}
