/*
 * Declares the binding type for a single mock-test question item. It exposes the ten views of the
 * mock_question_item layout as final fields and holds six bindable values: two click callbacks,
 * the current question and three totals. The setters for these values are abstract and the getters
 * just return the protected fields, so the subclass that implements the setters is what triggers
 * view updates. Static inflate and bind methods create instances for that layout, using the
 * default binding component unless one is given.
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

import com.lanretro.albertadrivingtest.ISimpleClickCallback;
import com.lanretro.albertadrivingtest.R;
import com.lanretro.albertadrivingtest.model.MockTestQuestion;

public abstract class MockQuestionItemBinding extends ViewDataBinding {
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
    public final ScrollView scrollView;
    /**
     * The fields are protected so the implementing subclass can store values in its setters and
     * read them when binding.
     */
    @Bindable
    protected ISimpleClickCallback mConfirmcallback;
    @Bindable
    protected MockTestQuestion mCurrQuestion;
    @Bindable
    protected ISimpleClickCallback mNextcallback;
    @Bindable
    protected Long mTotalCorrect;
    @Bindable
    protected Long mTotalIncorrect;
    @Bindable
    protected Long mTotalQuestions;
    /**
     * The view arguments arrive already looked up and are stored as-is; _localFieldCount is passed
     * straight to the superclass.
     */
    protected MockQuestionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button confirm, ImageButton imageButtonView, Button next, RadioButton option1,
        RadioButton option2, RadioButton option3, RadioButton option4,
        RadioGroup optionsRadioGroupView, TextView question, ScrollView scrollView) {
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
        this.scrollView = scrollView;
    }
    /**
     * Implementations are expected to store the callback and schedule a rebind; the getter below
     * returns only the stored field.
     */
    public abstract void setConfirmcallback(@Nullable ISimpleClickCallback Confirmcallback);
    @Nullable
    public ISimpleClickCallback getConfirmcallback() {
        return mConfirmcallback;
    }
    public abstract void setCurrQuestion(@Nullable MockTestQuestion CurrQuestion);
    @Nullable
    public MockTestQuestion getCurrQuestion() {
        return mCurrQuestion;
    }
    public abstract void setNextcallback(@Nullable ISimpleClickCallback Nextcallback);
    @Nullable
    public ISimpleClickCallback getNextcallback() {
        return mNextcallback;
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
    public abstract void setTotalQuestions(@Nullable Long TotalQuestions);
    @Nullable
    public Long getTotalQuestions() {
        return mTotalQuestions;
    }
    @NonNull
    public static MockQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. attachToRoot has the same meaning as in LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MockQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Inflates R.layout.mock_question_item and returns the binding typed for that layout.
        return ViewDataBinding.<MockQuestionItemBinding>inflateInternal(inflater, R.layout.mock_question_item, root, attachToRoot, component);
    }
    @NonNull
    public static MockQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MockQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent and no attaching, the inflated root is not attached to anything and gets
        // no parent layout params.
        return ViewDataBinding.<MockQuestionItemBinding>inflateInternal(inflater, R.layout.mock_question_item, null, false, component);
    }
    @NonNull
    public static MockQuestionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MockQuestionItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view of mock_question_item; the result is cast to this type.
        return (MockQuestionItemBinding)bind(component, view, R.layout.mock_question_item);
    }
}
