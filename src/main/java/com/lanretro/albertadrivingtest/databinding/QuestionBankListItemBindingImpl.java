/*
 * Concrete binding for question_bank_list_item that pushes the current QuestionBank and index into
 * two TextViews. Each setter stores its value, sets one bit in mDirtyFlags under the object lock
 * and requests a rebind. executeBindings later takes the flags, resets them to zero and refreshes
 * only the views whose inputs changed. Bit 0x1 is the index, 0x2 is the question bank, and 0x4
 * forces a full refresh after invalidateAll. The answer view depends on 0x2 and 0x4 only, while
 * the question view is formatted from a string resource using both values and depends on all three
 * bits.
 */
package com.lanretro.albertadrivingtest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanretro.albertadrivingtest.BR;
import com.lanretro.albertadrivingtest.R;
import com.lanretro.albertadrivingtest.model.QuestionBank;

public class QuestionBankListItemBindingImpl extends QuestionBankListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public QuestionBankListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 3 tagged views. With no includes and no id-only views, the
        // array order is container at [0], question text at [1] and answer text at [2], matching
        // the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private QuestionBankListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        // Clearing the view tags removes the binding markers left by inflation, and setRootTag
        // links this binding to the root so later lookups on that view find it.
        this.answerBankTextview.setTag(null);
        this.questionBankTextview.setTag(null);
        this.trafficSignContainer.setTag(null);
        setRootTag(root);
        // Marks everything pending, so the views are filled once even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set here, but every mask tested in executeBindings includes that
                // bit, so both text views are refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, and a value of the wrong type throws ClassCastException.
        if (BR.currIndex == variableId) {
            setCurrIndex((Integer) variable);
        }
        else if (BR.currQuesAnswer == variableId) {
            setCurrQuesAnswer((QuestionBank) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrIndex(@Nullable Integer CurrIndex) {
        this.mCurrIndex = CurrIndex;
        // The bit is set under the same lock that executeBindings uses to read and clear
        // mDirtyFlags. Observers of currIndex are notified before the rebind is requested.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.currIndex);
        super.requestRebind();
    }
    @Override
    public void setCurrQuesAnswer(@Nullable QuestionBank CurrQuesAnswer) {
        this.mCurrQuesAnswer = CurrQuesAnswer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.currQuesAnswer);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a setter that races this method either
            // lands in this pass or leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer currIndex = mCurrIndex;
        QuestionBank currQuesAnswer = mCurrQuesAnswer;
        String currQuesAnswerAnswer = null;
        String currQuesAnswerQues = null;
        String questionBankTextviewResourcesGetStringQuestionBankQuestionCurrIndexCurrQuesAnswerQues = null;

        // Example: after setCurrIndex alone, dirtyFlags is 0x1. Since 0x1 & 0x7 is nonzero, the
        // question text is rebuilt, but 0x1 & 0x6 is zero, so the answer view is left untouched.
        if ((dirtyFlags & 0x7L) != 0) {
                // With a null QuestionBank, ques stays null and String.format still runs,
                // receiving null as the question argument.
                if (currQuesAnswer != null) {
                    // read currQuesAnswer.ques
                    currQuesAnswerQues = currQuesAnswer.getQues();
                }
                // read String.format(questionBankTextview.getResources().getString(R.string.QuestionBankQuestion), currIndex, currQuesAnswer.ques)
                questionBankTextviewResourcesGetStringQuestionBankQuestionCurrIndexCurrQuesAnswerQues = String.format(questionBankTextview.getResources().getString(R.string.QuestionBankQuestion), currIndex, currQuesAnswerQues);

            // The answer is read only when the question bank changed or a full refresh is pending,
            // because the index does not affect it.
            if ((dirtyFlags & 0x6L) != 0) {
                if (currQuesAnswer != null) {
                    // read currQuesAnswer.answer
                    currQuesAnswerAnswer = currQuesAnswer.getAnswer();
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.answerBankTextview, currQuesAnswerAnswer);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.questionBankTextview, questionBankTextviewResourcesGetStringQuestionBankQuestionCurrIndexCurrQuesAnswerQues);
        }
    }

    /**
     * Pending-change bits, read and written only inside synchronized(this). The all-ones start
     * value is overwritten with 0x4 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currIndex
        flag 1 (0x2L): currQuesAnswer
        flag 2 (0x4L): null
    flag mapping end*/
}
