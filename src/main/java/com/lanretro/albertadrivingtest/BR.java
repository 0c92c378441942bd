/*
 * Integer ids for the bindable property names, 0 for _all and then 1 to 12 in alphabetical order;
 * InnerBrLookup in DataBinderMapperImpl maps each number back to this same name, so the two lists
 * must change together.
 */
package com.lanretro.albertadrivingtest;

public class BR {
  public static final int _all = 0;

  public static final int callback = 1;

  public static final int confirmcallback = 2;

  public static final int currIndex = 3;

  public static final int currQuesAnswer = 4;

  public static final int currQuestion = 5;

  public static final int currSignal = 6;

  public static final int isLoading = 7;

  public static final int nextcallback = 8;

  public static final int questionNumber = 9;

  public static final int totalCorrect = 10;

  public static final int totalIncorrect = 11;

  public static final int totalQuestions = 12;
}
