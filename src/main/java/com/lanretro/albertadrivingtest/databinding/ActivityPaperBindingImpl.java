/*
 * Concrete binding for activity_paper that turns the four Long counters into text on three
 * TextViews. Each setter stores its value, sets one dirty bit under the instance lock and requests
 * a rebind. executeBindings later takes and clears the bits, then redraws only the views whose
 * inputs changed. The question number and total questions share one TextView, formatted through
 * the combine_with_slash string, while the correct and incorrect counts each go to their own view
 * as plain text.
 */
package com.lanretro.albertadrivingtest.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanretro.albertadrivingtest.BR;
import com.lanretro.albertadrivingtest.R;

public class ActivityPaperBindingImpl extends ActivityPaperBinding  {

    /**
     * Slots 4 to 12 map view ids to positions in the bindings array. Slots 0 to 3 are the root and
     * the three TextViews that carry binding expressions, whose tags the constructor clears.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout, 4);
        sViewsWithIds.put(R.id.correctLinearlayout, 5);
        sViewsWithIds.put(R.id.correctHeading, 6);
        sViewsWithIds.put(R.id.incorrectLinearlayout, 7);
        sViewsWithIds.put(R.id.incorrectHeading, 8);
        sViewsWithIds.put(R.id.drawer_layout, 9);
        sViewsWithIds.put(R.id.fragment_container, 10);
        sViewsWithIds.put(R.id.fragment_container_review, 11);
        sViewsWithIds.put(R.id.ad_view_container_paper, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPaperBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the total number of slots, one for each index from 0 to 12 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityPaperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[9]
            , (androidx.fragment.app.FragmentContainerView) bindings[10]
            , (androidx.fragment.app.FragmentContainerView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // Tags are reset to null once the views are mapped; setRootTag then ties the root view to
        // this binding.
        this.correct.setTag(null);
        this.incorrect.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.questionNumber.setTag(null);
        setRootTag(root);
        // This also replaces the all-ones initial mDirtyFlags, set by the field initializer before
        // this body runs, with only the 0x10 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every mask tested in executeBindings, so setting it alone
                // refreshes all three TextViews.
                mDirtyFlags = 0x10L;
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

    // Variable ids: 9 questionNumber, 10 totalCorrect, 11 totalIncorrect, 12 totalQuestions
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The four counters are set here. Any other id returns false, and a non-Long value
        // throws ClassCastException.
        boolean variableSet = true;
        if (BR.questionNumber == variableId) {
            setQuestionNumber((java.lang.Long) variable);
        }
        else if (BR.totalCorrect == variableId) {
            setTotalCorrect((java.lang.Long) variable);
        }
        else if (BR.totalIncorrect == variableId) {
            setTotalIncorrect((java.lang.Long) variable);
        }
        else if (BR.totalQuestions == variableId) {
            setTotalQuestions((java.lang.Long) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuestionNumber(@Nullable java.lang.Long QuestionNumber) {
        this.mQuestionNumber = QuestionNumber;
        synchronized(this) {
            // Sets only the questionNumber bit. executeBindings tests it under mask 0x19, so only
            // the combined question text is rebuilt.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.questionNumber);
        super.requestRebind();
    }
    @Override
    public void setTotalCorrect(@Nullable java.lang.Long TotalCorrect) {
        this.mTotalCorrect = TotalCorrect;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.totalCorrect);
        super.requestRebind();
    }
    @Override
    public void setTotalIncorrect(@Nullable java.lang.Long TotalIncorrect) {
        this.mTotalIncorrect = TotalIncorrect;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.totalIncorrect);
        super.requestRebind();
    }
    @Override
    public void setTotalQuestions(@Nullable java.lang.Long TotalQuestions) {
        this.mTotalQuestions = TotalQuestions;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.totalQuestions);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because this binding observes no fields (local field count 0), so
        // no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter that runs during binding
            // sets its bit afresh and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long questionNumber = mQuestionNumber;
        java.lang.Long totalCorrect = mTotalCorrect;
        java.lang.Long totalIncorrect = mTotalIncorrect;
        java.lang.Long totalQuestions = mTotalQuestions;

        java.lang.String totalCorrectToString = null;
        java.lang.String totalIncorrectToString = null;
        java.lang.String questionNumberResourcesGetStringCombineWithSlashQuestionNumberTotalQuestions = null;

        // 0x19 combines questionNumber 0x1, totalQuestions 0x8 and the full-refresh bit 0x10. For
        // example, after setTotalQuestions alone, 0x8 & 0x19 = 0x8, so this text is reformatted
        // and the other two views are left alone.
        if ((dirtyFlags & 0x19L) != 0) {

                // read @string/combine_with_slash
                questionNumberResourcesGetStringCombineWithSlashQuestionNumberTotalQuestions = this.questionNumber.getResources().getString(R.string.combine_with_slash, questionNumber, totalQuestions);
        }
        if ((dirtyFlags & 0x12L) != 0) {



                // A null count leaves the string null, and that null is passed to setText below.
                if (totalCorrect != null) {
                    // read totalCorrect.toString()
                    totalCorrectToString = totalCorrect.toString();
                }
        }
        // 0x14 pairs totalIncorrect 0x4 with 0x10, the same way 0x12 pairs totalCorrect with it
        // above.
        if ((dirtyFlags & 0x14L) != 0) {



                if (totalIncorrect != null) {
                    // read totalIncorrect.toString()
                    totalIncorrectToString = totalIncorrect.toString();
                }
        }
        // Views are set only after all strings are built, each under the same mask that produced
        // its string.
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.correct, totalCorrectToString);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.incorrect, totalIncorrectToString);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionNumber, questionNumberResourcesGetStringCombineWithSlashQuestionNumberTotalQuestions);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): questionNumber
        flag 1 (0x2L): totalCorrect
        flag 2 (0x4L): totalIncorrect
        flag 3 (0x8L): totalQuestions
        flag 4 (0x10L): null
    flag mapping end*/
}
