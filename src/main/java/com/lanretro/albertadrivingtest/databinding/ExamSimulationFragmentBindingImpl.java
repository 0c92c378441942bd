/*
 * Drives the exam simulation screen: it fills the question counter, the correct and incorrect
 * totals, and the visibility of three views from five bindable values. Each setter stores its
 * value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the lock, then updates only the views whose inputs changed. The constructor
 * maps the inflated views into a 14-slot array and ends with invalidateAll, so the first pass
 * writes every bound view.
 */
package com.lanretro.albertadrivingtest.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanretro.albertadrivingtest.BR;
import com.lanretro.albertadrivingtest.BindingAdapters;
import com.lanretro.albertadrivingtest.R;

public class ExamSimulationFragmentBindingImpl extends ExamSimulationFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots 5–13 for views that are only looked up by id; slots 0–4
        // hold the root and the four views that get bound values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout, 5);
        sViewsWithIds.put(R.id.img_and_progress, 6);
        sViewsWithIds.put(R.id.timer_textview, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
        sViewsWithIds.put(R.id.correctLinearlayout, 9);
        sViewsWithIds.put(R.id.correctHeading, 10);
        sViewsWithIds.put(R.id.incorrectLinearlayout, 11);
        sViewsWithIds.put(R.id.incorrectHeading, 12);
        sViewsWithIds.put(R.id.ad_view_container_exam, 13);
    }
    @NonNull
    private final android.widget.LinearLayout rootLinearLayout;

    public ExamSimulationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 14 must exceed the highest slot index, which is 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ExamSimulationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched, which is why
        // onFieldChange always returns false. The casts must follow the parameter order of the
        // superclass constructor.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding tags on the bound views once they have been mapped into the array.
        this.correct.setTag(null);
        this.incorrect.setTag(null);
        this.rootLinearLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLinearLayout.setTag(null);
        this.questionList.setTag(null);
        this.questionNumber.setTag(null);
        // Tags the root so this binding can be looked up again from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, and every mask in executeBindings includes it (0x29, 0x22, 0x24,
                // 0x30). A full invalidate therefore runs every branch: for example, 0x20 & 0x29 =
                // 0x20, which is not zero.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so this returns true until the first bind has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for unknown ids so callers can try another binding. A wrong value type throws
     * ClassCastException, and a null value for isLoading throws when unboxed to boolean.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.questionNumber == variableId) {
            setQuestionNumber((Long) variable);
        }
        else if (BR.totalCorrect == variableId) {
            setTotalCorrect((Long) variable);
        }
        else if (BR.totalIncorrect == variableId) {
            setTotalIncorrect((Long) variable);
        }
        else if (BR.totalQuestions == variableId) {
            setTotalQuestions((Long) variable);
        }
        else if (BR.isLoading == variableId) {
            setIsLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter writes its field outside the lock and ORs its own bit inside it. The bind itself
     * happens later through requestRebind, not inside the setter.
     */
    public void setQuestionNumber(@Nullable Long QuestionNumber) {
        this.mQuestionNumber = QuestionNumber;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.questionNumber);
        super.requestRebind();
    }
    public void setTotalCorrect(@Nullable Long TotalCorrect) {
        this.mTotalCorrect = TotalCorrect;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.totalCorrect);
        super.requestRebind();
    }
    public void setTotalIncorrect(@Nullable Long TotalIncorrect) {
        this.mTotalIncorrect = TotalIncorrect;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.totalIncorrect);
        super.requestRebind();
    }
    public void setTotalQuestions(@Nullable Long TotalQuestions) {
        this.mTotalQuestions = TotalQuestions;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.totalQuestions);
        super.requestRebind();
    }
    /**
     * The value is a primitive, so isLoading never holds null, unlike the four Long values.
     */
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isLoading);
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
            // Copies and clears the flags in one locked step, so a setter that runs during this
            // pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long questionNumber = mQuestionNumber;
        java.lang.Long totalCorrect = mTotalCorrect;
        java.lang.Long totalIncorrect = mTotalIncorrect;
        java.lang.Long totalQuestions = mTotalQuestions;
        boolean isLoading = mIsLoading;
        java.lang.String questionNumberResourcesGetStringCombineWithSlashQuestionNumberTotalQuestions = null;
        java.lang.String totalCorrectString = null;
        boolean isLoadingNot = false;
        java.lang.String totalIncorrectString = null;

        // 0x29 = 0x1 | 0x8 | 0x20: the counter text is rebuilt when the question number, the total
        // questions or everything changes. Example: setTotalQuestions sets 0x8, and 0x8 & 0x29 =
        // 0x8, so the text is rebuilt; both Longs are passed as format arguments even when null.
        if ((dirtyFlags & 0x29L) != 0) {
                    questionNumberResourcesGetStringCombineWithSlashQuestionNumberTotalQuestions = this.questionNumber.getResources().getString(R.string.combine_with_slash, questionNumber, totalQuestions);
        }
        if ((dirtyFlags & 0x22L) != 0) {
                // A null total leaves the string null, and that null is passed on to setText.
                if (totalCorrect != null) {
                    // read totalCorrect.toString()
                    totalCorrectString = totalCorrect.toString();
                }
        }
        if ((dirtyFlags & 0x24L) != 0) {
                if (totalIncorrect != null) {
                    // read totalIncorrect.toString()
                    totalIncorrectString = totalIncorrect.toString();
                }
        }
        // 0x30 covers isLoading (0x10) and a full invalidate (0x20).
        if ((dirtyFlags & 0x30L) != 0) {

                    // read !isLoading
                    isLoadingNot = !isLoading;
        }
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.correct, totalCorrectString);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.incorrect, totalIncorrectString);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // All three views receive the same value, which is true only while not loading.
            BindingAdapters.showHide(this.rootLinearLayout, isLoadingNot);
            BindingAdapters.showHide(this.questionList, isLoadingNot);
            BindingAdapters.showHide(this.questionNumber, isLoadingNot);
        }
        // The text is computed earlier under the same 0x29 mask, so it is never stale when it is
        // applied here.
        if ((dirtyFlags & 0x29L) != 0) {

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
        flag 4 (0x10L): isLoading
        flag 5 (0x20L): null
    flag mapping end*/
}
