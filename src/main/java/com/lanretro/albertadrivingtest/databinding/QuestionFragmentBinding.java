/*
 * Exposes the ViewPager2 of the question_fragment layout and a bindable loading flag whose effect
 * a concrete subclass applies. The static inflate and bind methods create or wrap an instance
 * through the data binding library. The overloads without a component pass the library's default
 * one to the deprecated overloads. The flag is a primitive boolean, so it is never null and starts
 * as false.
 */
package com.lanretro.albertadrivingtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lanretro.albertadrivingtest.R;

public abstract class QuestionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 questionList;

  /**
   * Returned by getIsLoading. It is written only by the subclass setter, which also schedules the
   * rebind.
   */
  @Bindable
  protected boolean mIsLoading;

  protected QuestionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 questionList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionList = questionList;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static QuestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuestionFragmentBinding>inflateInternal(inflater, R.layout.question_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static QuestionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QuestionFragmentBinding>inflateInternal(inflater, R.layout.question_fragment, null, false, component);
  }

  public static QuestionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuestionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a question_fragment layout, and the library's result
    // is cast to this type.
    return (QuestionFragmentBinding)bind(component, view, R.layout.question_fragment);
  }
}
