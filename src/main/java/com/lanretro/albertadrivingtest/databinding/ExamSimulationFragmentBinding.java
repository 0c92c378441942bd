/*
 * Declares typed references to the exam_simulation_fragment views and five bindable values: four
 * nullable Long counters and a primitive loading flag. A generated subclass implements the
 * abstract setters for these values. The static inflate methods create a new tree from this layout
 * and the bind methods attach to an existing one, each delegating to ViewDataBinding; the forms
 * without a component use DataBindingUtil's default. The getters return the stored fields, so each
 * reflects the last value the subclass's setter wrote.
 */
package com.lanretro.albertadrivingtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lanretro.albertadrivingtest.R;

public abstract class ExamSimulationFragmentBinding extends ViewDataBinding {
  /**
   * All thirteen view fields are final and NonNull, each assigned once from the constructor
   * arguments.
   */
  @NonNull
  public final FrameLayout adViewContainerExam;

  @NonNull
  public final TextView correct;

  @NonNull
  public final ImageView correctHeading;

  @NonNull
  public final LinearLayout correctLinearlayout;

  @NonNull
  public final RelativeLayout imgAndProgress;

  @NonNull
  public final TextView incorrect;

  @NonNull
  public final ImageView incorrectHeading;

  @NonNull
  public final LinearLayout incorrectLinearlayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewPager2 questionList;

  @NonNull
  public final TextView questionNumber;

  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final TextView timerTextview;

  /**
   * The Long counters start as null and can be set back to null through their setters.
   */
  @Bindable
  protected Long mQuestionNumber;

  @Bindable
  protected Long mTotalQuestions;

  @Bindable
  protected Long mTotalCorrect;

  @Bindable
  protected Long mTotalIncorrect;

  /**
   * Unlike the counters, this is a primitive, so it starts as false and can never be null.
   */
  @Bindable
  protected boolean mIsLoading;

  /**
   * Arguments arrive in the same order as the field assignments below, already cast by the
   * subclass.
   */
  protected ExamSimulationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewContainerExam, TextView correct, ImageView correctHeading,
      LinearLayout correctLinearlayout, RelativeLayout imgAndProgress, TextView incorrect,
      ImageView incorrectHeading, LinearLayout incorrectLinearlayout, ProgressBar progressBar,
      ViewPager2 questionList, TextView questionNumber, ConstraintLayout relativeLayout,
      TextView timerTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainerExam = adViewContainerExam;
    this.correct = correct;
    this.correctHeading = correctHeading;
    this.correctLinearlayout = correctLinearlayout;
    this.imgAndProgress = imgAndProgress;
    this.incorrect = incorrect;
    this.incorrectHeading = incorrectHeading;
    this.incorrectLinearlayout = incorrectLinearlayout;
    this.progressBar = progressBar;
    this.questionList = questionList;
    this.questionNumber = questionNumber;
    this.relativeLayout = relativeLayout;
    this.timerTextview = timerTextview;
  }

  public abstract void setQuestionNumber(@Nullable Long QuestionNumber);

  @Nullable
  public Long getQuestionNumber() {
    return mQuestionNumber;
  }

  public abstract void setTotalQuestions(@Nullable Long TotalQuestions);

  @Nullable
  public Long getTotalQuestions() {
    return mTotalQuestions;
  }

  public abstract void setTotalCorrect(@Nullable Long TotalCorrect);

  @Nullable
  public Long getTotalCorrect() {
    return mTotalCorrect;
  }

  public abstract void setTotalIncorrect(@Nullable Long TotalIncorrect);

  @Nullable
  public Long getTotalIncorrect() {
    return mTotalIncorrect;
  }

  /**
   * Implementations must write mIsLoading, because getIsLoading only reads that field.
   */
  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static ExamSimulationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExamSimulationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExamSimulationFragmentBinding>inflateInternal(inflater, R.layout.exam_simulation_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ExamSimulationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExamSimulationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and not attached anywhere.
    return ViewDataBinding.<ExamSimulationFragmentBinding>inflateInternal(inflater, R.layout.exam_simulation_fragment, null, false, component);
  }

  public static ExamSimulationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExamSimulationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to have been inflated from exam_simulation_fragment.
    return (ExamSimulationFragmentBinding)bind(component, view, R.layout.exam_simulation_fragment);
  }
}
