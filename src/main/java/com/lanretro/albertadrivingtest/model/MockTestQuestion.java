package com.lanretro.albertadrivingtest.model;

/**
 * A question of the exam simulation. Its answer is kept in memory only, so the exam leaves the
 * practice progress as it was.
 */
public interface MockTestQuestion extends TestQuestion {
    void setSelectedOption(Integer selectedOption);
}
