/*
 * Declares the typed view references and bindable counters for the activity_paper layout, and
 * leaves the setters for the four Long values to a generated subclass that schedules the rebind.
 * Every static inflate and bind method routes to ViewDataBinding with this layout id, either
 * inflating a new view tree or binding one that already exists. The forms without a component
 * argument use DataBindingUtil's default component. Callers reach the views through the public
 * final fields and push numbers through the abstract setters, whose stored values the getters then
 * return.
 */
package com.lanretro.albertadrivingtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.lanretro.albertadrivingtest.R;

public abstract class ActivityPaperBinding extends ViewDataBinding {
  /**
   * Each view field is filled once by the constructor and marked NonNull, so the layout is
   * expected to contain every one of these views.
   */
  @NonNull
  public final FrameLayout adViewContainerPaper;

  @NonNull
  public final TextView correct;

  @NonNull
  public final ImageView correctHeading;

  @NonNull
  public final LinearLayout correctLinearlayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final FragmentContainerView fragmentContainerReview;

  @NonNull
  public final TextView incorrect;

  @NonNull
  public final ImageView incorrectHeading;

  @NonNull
  public final LinearLayout incorrectLinearlayout;

  @NonNull
  public final TextView questionNumber;

  @NonNull
  public final ConstraintLayout relativeLayout;

  /**
   * These values stay null until a setter runs. Writing the fields directly would skip the
   * subclass's dirty flag and rebind.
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
   * The caller supplies each view already cast to its type, and _localFieldCount is passed
   * straight through to ViewDataBinding.
   */
  protected ActivityPaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewContainerPaper, TextView correct, ImageView correctHeading,
      LinearLayout correctLinearlayout, DrawerLayout drawerLayout,
      FragmentContainerView fragmentContainer, FragmentContainerView fragmentContainerReview,
      TextView incorrect, ImageView incorrectHeading, LinearLayout incorrectLinearlayout,
      TextView questionNumber, ConstraintLayout relativeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainerPaper = adViewContainerPaper;
    this.correct = correct;
    this.correctHeading = correctHeading;
    this.correctLinearlayout = correctLinearlayout;
    this.drawerLayout = drawerLayout;
    this.fragmentContainer = fragmentContainer;
    this.fragmentContainerReview = fragmentContainerReview;
    this.incorrect = incorrect;
    this.incorrectHeading = incorrectHeading;
    this.incorrectLinearlayout = incorrectLinearlayout;
    this.questionNumber = questionNumber;
    this.relativeLayout = relativeLayout;
  }

  /**
   * Implementations must store the value in mQuestionNumber, because getQuestionNumber only reads
   * that field.
   */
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

  @NonNull
  public static ActivityPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPaperBinding>inflateInternal(inflater, R.layout.activity_paper, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is inflated on its own and left unattached.
    return ViewDataBinding.<ActivityPaperBinding>inflateInternal(inflater, R.layout.activity_paper, null, false, component);
  }

  public static ActivityPaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaperBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_paper; the cast assumes it came from that
    // layout.
    return (ActivityPaperBinding)bind(component, view, R.layout.activity_paper);
  }
}
