/*
 * Concrete binding for traffic_sign_list_item that copies the current TrafficSignal's answer into
 * a TextView and its image path into an ImageView. setCurrSignal stores the signal, sets bit 0x1
 * under the object lock and requests a rebind, while invalidateAll sets bit 0x2 for a full
 * refresh. executeBindings takes and clears the bits in one locked step. When either bit is set,
 * it reads both properties and applies them together through TextViewBindingAdapter.setText and
 * BindingAdapters.setImageViewResource.
 */
package com.lanretro.albertadrivingtest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanretro.albertadrivingtest.BR;
import com.lanretro.albertadrivingtest.BindingAdapters;
import com.lanretro.albertadrivingtest.model.TrafficSignal;

public class TrafficSignListItemBindingImpl extends TrafficSignListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public TrafficSignListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the three tagged views: container at index 0, image at 1 and answer
        // text at 2, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TrafficSignListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        this.answerTrafficSignTextview.setTag(null);
        this.imageTrafficSignTextview.setTag(null);
        this.trafficSignContainer.setTag(null);
        setRootTag(root);
        // The initial full refresh means that a binding created without a signal still passes null
        // to both views once.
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
        // Other ids return false, and a value of the wrong type throws ClassCastException.
        if (BR.currSignal == variableId) {
            setCurrSignal((TrafficSignal) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrSignal(@Nullable TrafficSignal CurrSignal) {
        // The field is written before the locked flag update, so any rebind that sees the new bit
        // also reads the new signal.
        this.mCurrSignal = CurrSignal;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.currSignal);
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
        TrafficSignal currSignal = mCurrSignal;
        String currSignalAnswer = null;
        String currSignalImagePath = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null signal leaves both strings null, so the text view is given null text and
                // null is handed to the image adapter. For example, setCurrSignal(null) sets
                // dirtyFlags to 0x1, 0x1 & 0x3 is nonzero, and both views are updated with null.
                if (currSignal != null) {
                    // read currSignal.answer
                    currSignalAnswer = currSignal.getAnswer();
                    // read currSignal.imagePath
                    currSignalImagePath = currSignal.getImagePath();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.answerTrafficSignTextview, currSignalAnswer);
            BindingAdapters.setImageViewResource(this.imageTrafficSignTextview, currSignalImagePath);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currSignal
        flag 1 (0x2L): null
    flag mapping end*/
}
