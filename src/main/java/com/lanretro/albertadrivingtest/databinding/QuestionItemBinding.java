/*
 * Gives typed access to the views of the question_item layout: a question TextView, a ScrollView,
 * an image button, a radio group with four options, and confirm, next and review buttons. It also
 * declares seven bindable values: the current TestQuestion, three Long counters for total, correct
 * and incorrect answers, and three click callbacks. Each value has an abstract setter for the
 * concrete subclass and a getter that returns the stored field. Instances come from the static
 * inflate methods, which build the question_item layout, or from bind, which wraps an existing
 * view. The overloads without a component use the library's default one.
 */
package com.lanretro.albertadrivingtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretro.albertadrivingtest.IPositionClickCallback;
import com.lanretro.albertadrivingtest.ISimpleClickCallback;
import com.lanretro.albertadrivingtest.R;
import com.lanretro.albertadrivingtest.model.TestQuestion;

public abstract class QuestionItemBinding extends ViewDataBinding {
  @NonNull
  public final Button confirm;

  @NonNull
  public final ImageButton imageButtonView;

  @NonNull
  public final Button next;

  @NonNull
  public final RadioButton option1;

  @NonNull
  public final RadioButton option2;

  @NonNull
  public final RadioButton option3;

  @NonNull
  public final RadioButton option4;

  @NonNull
  public final RadioGroup optionsRadioGroupView;

  @NonNull
  public final TextView question;

  @NonNull
  public final Button review;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The bindable fields start as null, and the getters return whatever the subclass setters last
   * stored, with no defaulting.
   */
  @Bindable
  protected TestQuestion mCurrQuestion;

  /**
   * The counters are boxed Longs, so unlike a primitive they can stay null until a setter provides
   * a value.
   */
  @Bindable
  protected Long mTotalQuestions;

  @Bindable
  protected Long mTotalCorrect;

  @Bindable
  protected Long mTotalIncorrect;

  /**
   * mCallback uses IPositionClickCallback, while mConfirmcallback and mNextcallback share
   * ISimpleClickCallback. How they are attached to views is left to the subclass.
   */
  @Bindable
  protected IPositionClickCallback mCallback;

  @Bindable
  protected ISimpleClickCallback mConfirmcallback;

  @Bindable
  protected ISimpleClickCallback mNextcallback;

  /**
   * The views arrive in the order the subclass passes them and are stored once. Because the fields
   * are final, the binding keeps referring to the same view objects.
   */
  protected QuestionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirm, ImageButton imageButtonView, Button next, RadioButton option1,
      RadioButton option2, RadioButton option3, RadioButton option4,
      RadioGroup optionsRadioGroupView, TextView question, Button review, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.imageButtonView = imageButtonView;
    this.next = next;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
    this.optionsRadioGroupView = optionsRadioGroupView;
    this.question = question;
    this.review = review;
    this.scrollView = scrollView;
  }

  public abstract void setCurrQuestion(@Nullable TestQuestion currQuestion);

  @Nullable
  public TestQuestion getCurrQuestion() {
    return mCurrQuestion;
  }

  public abstract void setTotalQuestions(@Nullable Long totalQuestions);

  @Nullable
  public Long getTotalQuestions() {
    return mTotalQuestions;
  }

  public abstract void setTotalCorrect(@Nullable Long totalCorrect);

  @Nullable
  public Long getTotalCorrect() {
    return mTotalCorrect;
  }

  public abstract void setTotalIncorrect(@Nullable Long totalIncorrect);

  @Nullable
  public Long getTotalIncorrect() {
    return mTotalIncorrect;
  }

  public abstract void setCallback(@Nullable IPositionClickCallback callback);

  @Nullable
  public IPositionClickCallback getCallback() {
    return mCallback;
  }

  public abstract void setConfirmcallback(@Nullable ISimpleClickCallback confirmcallback);

  @Nullable
  public ISimpleClickCallback getConfirmcallback() {
    return mConfirmcallback;
  }

  public abstract void setNextcallback(@Nullable ISimpleClickCallback nextcallback);

  @Nullable
  public ISimpleClickCallback getNextcallback() {
    return mNextcallback;
  }

  @NonNull
  public static QuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When a root is given with attachToRoot false, the view takes its layout parameters from that
    // parent without being added to it.
    return ViewDataBinding.<QuestionItemBinding>inflateInternal(inflater, R.layout.question_item, root, attachToRoot, component);
  }

  @NonNull
  public static QuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QuestionItemBinding>inflateInternal(inflater, R.layout.question_item, null, false, component);
  }

  public static QuestionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuestionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a question_item layout, and the library's result is
    // cast to this type.
    return (QuestionItemBinding)bind(component, view, R.layout.question_item);
  }
}
