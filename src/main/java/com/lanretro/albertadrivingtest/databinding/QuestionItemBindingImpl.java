/*
 * Connects one practice question item layout to a TestQuestion and three click callbacks: review
 * with the question's number, confirm and next. Each setter saves its value, sets a dirty bit
 * under the lock and requests a rebind; executeBindings then takes the bits and touches only what
 * they cover. Question changes rewrite every question view, while click listeners are attached
 * once on the full pass and fetch the current callback when clicked, so replacing a callback needs
 * no view work.
 */
package com.lanretro.albertadrivingtest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanretro.albertadrivingtest.BR;
import com.lanretro.albertadrivingtest.BindingAdapters;
import com.lanretro.albertadrivingtest.IPositionClickCallback;
import com.lanretro.albertadrivingtest.ISimpleClickCallback;
import com.lanretro.albertadrivingtest.R;
import com.lanretro.albertadrivingtest.model.TestQuestion;

/**
 * Binds one question: its text, image and four options, and once answered the chosen option
 * checked, the options locked, the right one green and a wrong choice red, with next in place of
 * confirm. Dirty bits follow the flag mapping at the end; 0x80 forces a full pass.
 */
public class QuestionItemBindingImpl extends QuestionItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The scroll view and radio group carry ids but no expressions, so they get their own
        // slots, 10 and 11.
        sViewsWithIds.put(R.id.scrollView, 10);
        sViewsWithIds.put(R.id.optionsRadioGroupView, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners: 1 review, 2 confirm, 3 next
    private final View.OnClickListener mCallback1 = v -> _internalCallbackOnClick(1, v);
    private final View.OnClickListener mCallback2 = v -> _internalCallbackOnClick(2, v);
    private final View.OnClickListener mCallback3 = v -> _internalCallbackOnClick(3, v);

    public QuestionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 the root, 1 to 9 the bound views including review at 7, then the two
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private QuestionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[8]
            , (ImageButton) bindings[2]
            , (Button) bindings[9]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[6]
            , (RadioGroup) bindings[11]
            , (TextView) bindings[1]
            , (Button) bindings[7]
            , (ScrollView) bindings[10]
            );
        // Drop the binding tags now that the views are located.
        this.confirm.setTag(null);
        this.imageButtonView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.next.setTag(null);
        this.option1.setTag(null);
        this.option2.setTag(null);
        this.option3.setTag(null);
        this.option4.setTag(null);
        this.question.setTag(null);
        this.review.setTag(null);
        setRootTag(root);
        // Starts the first pass, which both fills the views and attaches listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: 0x80 is part of every mask checked in executeBindings, so it
                // alone triggers all work.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Callback bits 0x10, 0x20 and 0x40 keep this true until the next pass clears them,
            // even though that pass acts on none of them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id not listed returns false; a value of the wrong type for its id throws
        // ClassCastException at the cast.
        if (BR.currQuestion == variableId) {
            setCurrQuestion((TestQuestion) variable);
        }
        else if (BR.totalQuestions == variableId) {
            setTotalQuestions((Long) variable);
        }
        else if (BR.totalCorrect == variableId) {
            setTotalCorrect((Long) variable);
        }
        else if (BR.totalIncorrect == variableId) {
            setTotalIncorrect((Long) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((IPositionClickCallback) variable);
        }
        else if (BR.confirmcallback == variableId) {
            setConfirmcallback((ISimpleClickCallback) variable);
        }
        else if (BR.nextcallback == variableId) {
            setNextcallback((ISimpleClickCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrQuestion(@Nullable TestQuestion CurrQuestion) {
        // Bit 0x1 is set under the lock after the field is stored; requestRebind defers the view
        // work rather than doing it here.
        this.mCurrQuestion = CurrQuestion;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.currQuestion);
        super.requestRebind();
    }
    @Override
    public void setTotalQuestions(@Nullable Long TotalQuestions) {
        this.mTotalQuestions = TotalQuestions;
    }
    @Override
    public void setTotalCorrect(@Nullable Long TotalCorrect) {
        this.mTotalCorrect = TotalCorrect;
    }
    @Override
    public void setTotalIncorrect(@Nullable Long TotalIncorrect) {
        this.mTotalIncorrect = TotalIncorrect;
    }
    @Override
    public void setCallback(@Nullable IPositionClickCallback Callback) {
        // This callback is read only inside the review click handler, so no binding pass is needed
        // for a new one to take effect.
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    @Override
    public void setConfirmcallback(@Nullable ISimpleClickCallback Confirmcallback) {
        this.mConfirmcallback = Confirmcallback;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.confirmcallback);
        super.requestRebind();
    }
    @Override
    public void setNextcallback(@Nullable ISimpleClickCallback Nextcallback) {
        this.mNextcallback = Nextcallback;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.nextcallback);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means a setter racing this pass leaves its bit for
        // the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read of the field keeps the question fixed for this whole pass.
        TestQuestion currQuestion = mCurrQuestion;
        String currQuestionQuestion = null;
        String currQuestionOption1 = null;
        String currQuestionOption2 = null;
        String currQuestionOption3 = null;
        String currQuestionOption4 = null;
        String currQuestionImage = null;
        Integer currQuestionSelectedOption = null;
        Integer currQuestionCorrectOption = null;
        boolean currQuestionAnswered = false;
        int[] optionTextColors = new int[4];

        if ((dirtyFlags & 0x81L) != 0) {
                // A null question leaves all texts and the image null and the item unanswered.
                if (currQuestion != null) {
                    currQuestionQuestion = currQuestion.getQuestion();
                    currQuestionOption1 = currQuestion.getOption1();
                    currQuestionOption2 = currQuestion.getOption2();
                    currQuestionOption3 = currQuestion.getOption3();
                    currQuestionOption4 = currQuestion.getOption4();
                    currQuestionImage = currQuestion.getImage();
                    currQuestionSelectedOption = currQuestion.getSelectedOption();
                    currQuestionCorrectOption = currQuestion.getCorrectOption();
                }
                // read currQuestion.selectedOption > 0
                currQuestionAnswered = currQuestionSelectedOption != null && currQuestionSelectedOption > 0;
                // read answered ? (option == correctOption ? @color/answer_right : option == selectedOption ? @color/answer_wrong : @color/option_text) : @color/option_text
                for (int option = 1; option <= 4; option++) {
                    // Worked case: correct 2, selected 4 yields answer_right for 2, answer_wrong
                    // for 4 and option_text for 1 and 3; correct 2, selected 2 colours only 2.
                    // equals against a null correct option never matches. option1 supplies the
                    // context for all four colours.
                    optionTextColors[option - 1] = getColorFromResource(this.option1,
                            !currQuestionAnswered ? R.color.option_text
                            : Integer.valueOf(option).equals(currQuestionCorrectOption) ? R.color.answer_right
                            : Integer.valueOf(option).equals(currQuestionSelectedOption) ? R.color.answer_wrong
                            : R.color.option_text);
                }
        }
        // Same mask as above, so the values computed there are the ones written here.
        if ((dirtyFlags & 0x81L) != 0) {
            TextViewBindingAdapter.setText(this.question, currQuestionQuestion);
            BindingAdapters.setImageViewResource(this.imageButtonView, currQuestionImage);
            // showHide receives false when the question has no image name.
            BindingAdapters.showHide(this.imageButtonView, currQuestionImage != null);
            // Parallel arrays: position i is option number i + 1.
            RadioButton[] options = {this.option1, this.option2, this.option3, this.option4};
            String[] optionTexts = {currQuestionOption1, currQuestionOption2, currQuestionOption3, currQuestionOption4};
            for (int i = 0; i < 4; i++) {
                TextViewBindingAdapter.setText(options[i], optionTexts[i]);
                // The answered check short-circuits before the unboxing, so a null selection is
                // never compared.
                CompoundButtonBindingAdapter.setChecked(options[i], currQuestionAnswered && currQuestionSelectedOption == i + 1);
                // Answered options are disabled so the choice cannot be changed.
                options[i].setEnabled(!currQuestionAnswered);
                options[i].setTextColor(optionTextColors[i]);
            }
            // Confirm gets the negation of what next gets, so the two switch as a pair.
            BindingAdapters.showHide(this.confirm, !currQuestionAnswered);
            BindingAdapters.showHide(this.next, currQuestionAnswered);
        }
        // Attached only on full passes; later question changes keep the same listeners.
        if ((dirtyFlags & 0x80L) != 0) {
            this.review.setOnClickListener(mCallback1);
            this.confirm.setOnClickListener(mCallback2);
            this.next.setOnClickListener(mCallback3);
        }
    }

    /**
     * Reads callbacks and the question at click time. Review fires only when both the position
     * callback and the question are set, passing the question's number; a missing simple callback
     * makes its button do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // callback.onClick(currQuestion.questionNumber)
                IPositionClickCallback callback = mCallback;
                TestQuestion currQuestion = mCurrQuestion;
                if (callback != null && currQuestion != null) {
                    callback.onClick(currQuestion.getQuestionNumber());
                }
                break;
            }
            case 2: {
                ISimpleClickCallback confirmcallback = mConfirmcallback;
                if (confirmcallback != null) {
                    confirmcallback.onClick();
                }
                break;
            }
            case 3: {
                ISimpleClickCallback nextcallback = mNextcallback;
                if (nextcallback != null) {
                    nextcallback.onClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currQuestion
        flag 4 (0x10L): callback
        flag 5 (0x20L): confirmcallback
        flag 6 (0x40L): nextcallback
        flag 7 (0x80L): null
    flag mapping end*/
}
