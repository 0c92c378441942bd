/*
 * Gives typed access to the three views of the question_bank_list_item layout and holds two
 * bindable values, a QuestionBank and an index, which a concrete subclass turns into text. Callers
 * get an instance from inflate, which builds a fresh view tree from the layout, or from bind,
 * which wraps a view that is already inflated. In both cases the data binding library picks the
 * subclass for this layout. Setting either value through the abstract setters schedules a rebind,
 * and the getters only return the stored fields.
 */
package com.lanretro.albertadrivingtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanretro.albertadrivingtest.R;
import com.lanretro.albertadrivingtest.model.QuestionBank;

public abstract class QuestionBankListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView answerBankTextview;

  @NonNull
  public final TextView questionBankTextview;

  @NonNull
  public final LinearLayout trafficSignContainer;

  @Bindable
  protected QuestionBank mCurrQuesAnswer;

  @Bindable
  protected Integer mCurrIndex;

  protected QuestionBankListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView answerBankTextview, TextView questionBankTextview, LinearLayout trafficSignContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerBankTextview = answerBankTextview;
    this.questionBankTextview = questionBankTextview;
    this.trafficSignContainer = trafficSignContainer;
  }

  public abstract void setCurrQuesAnswer(@Nullable QuestionBank currQuesAnswer);

  @Nullable
  public QuestionBank getCurrQuesAnswer() {
    return mCurrQuesAnswer;
  }

  public abstract void setCurrIndex(@Nullable Integer currIndex);

  @Nullable
  public Integer getCurrIndex() {
    return mCurrIndex;
  }

  @NonNull
  public static QuestionBankListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionBankListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.question_bank_list_item. With attachToRoot false, root only supplies
    // layout parameters and the caller must add the view itself.
    return ViewDataBinding.<QuestionBankListItemBinding>inflateInternal(inflater, R.layout.question_bank_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static QuestionBankListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionBankListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root gets no layout parameters from a container and is
    // not attached anywhere.
    return ViewDataBinding.<QuestionBankListItemBinding>inflateInternal(inflater, R.layout.question_bank_list_item, null, false, component);
  }

  public static QuestionBankListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuestionBankListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a question_bank_list_item layout, and the binding the
    // library returns for it is cast to this type.
    return (QuestionBankListItemBinding)bind(component, view, R.layout.question_bank_list_item);
  }
}
