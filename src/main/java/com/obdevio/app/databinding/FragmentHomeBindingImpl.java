/*
 * Concrete binding for FragmentHomeBinding. mapBindings walks the root FrameLayout into nine
 * slots, and the private constructor casts each slot to its view class and passes the slots in the
 * base constructor's parameter order. The layout binds no expressions, variables or observed
 * fields, so invalidateAll, hasPendingBindings and executeBindings only move a dirty flag between
 * 1 and 0.
 */
package com.obdevio.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdevio.app.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run 1 to 8 in the order the ids are registered here; the root takes slot 0.
        sViewsWithIds.put(R.id.sihmmer, 1);
        sViewsWithIds.put(R.id.lout_main, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.tv_wathlist, 4);
        sViewsWithIds.put(R.id.btn_watchlist_more, 5);
        sViewsWithIds.put(R.id.rv_watchlist, 6);
        sViewsWithIds.put(R.id.rv_cat, 7);
        sViewsWithIds.put(R.id.image_slider, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 9 is one more than the highest slot, 8 for image_slider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The mapping is out of order. The first argument, btnWatchlistMore, takes bindings[5]
        // (btn_watchlist_more), and the second, imageSlider, takes bindings[8] (image_slider).
        // Changing a slot number above requires changing the matching index here, or a view lands
        // in the wrong field or a cast fails.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (com.denzcoskun.imageslider.ImageSlider) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.github.islamkhsh.CardSliderViewPager) bindings[3]
            );
        // Here the root is a FrameLayout, not a LinearLayout, and its cast must match the layout's
        // root element.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The constructor's call makes the first scheduled rebind, which only clears the flag.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so every callback is ignored by
        // returning false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Holds all ones after field initialization, 1 after the constructor's invalidateAll, and 0
     * after executeBindings; only the nonzero test in hasPendingBindings reads it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
