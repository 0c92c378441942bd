/*
 * Concrete binding for question_fragment that shows or hides the question pager according to the
 * loading flag. setIsLoading stores the flag, sets bit 0x1 under the object lock and requests a
 * rebind, while invalidateAll sets bit 0x2 instead. executeBindings takes and clears the bits.
 * When either bit is set, it passes the negated flag to BindingAdapters.showHide, so the pager
 * receives true while not loading and false while loading.
 */
package com.lanretro.albertadrivingtest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lanretro.albertadrivingtest.BR;
import com.lanretro.albertadrivingtest.BindingAdapters;

public class QuestionFragmentBindingImpl extends QuestionFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;

    public QuestionFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are tagged: the root LinearLayout at index 0, kept only so its tag can be
        // cleared, and the pager at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private QuestionFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ViewPager2) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.questionList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (BR.isLoading == variableId) {
            // Unboxing throws NullPointerException if null is passed, and a value that is not a
            // Boolean throws ClassCastException. Any other id returns false.
            setIsLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLoading = mIsLoading;
        boolean isLoadingNot = false;

        // Both 0x3 masks cover the flag bit and the full-refresh bit, so either a setter call or
        // invalidateAll leads to one showHide call. With no bit set, nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
                // read !isLoading
                isLoadingNot = !isLoading;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.showHide(this.questionList, isLoadingNot);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isLoading
        flag 1 (0x2L): null
    flag mapping end*/
}
