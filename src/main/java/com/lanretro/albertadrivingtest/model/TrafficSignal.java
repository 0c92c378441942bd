package com.lanretro.albertadrivingtest.model;

/**
 * A traffic sign: the drawable name of its image and its meaning.
 */
public interface TrafficSignal {
    Integer getId();

    String getImagePath();

    String getAnswer();
}
