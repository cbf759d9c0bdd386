/*
 * Binds the nav-bar layout, whose root is a ScrollView. mapBindings fills a fourteen-slot array
 * from the root, and the constructor passes thirteen views to the parent in its parameter order,
 * tags the root with this binding and asks for one rebind. The layout has no variables or observed
 * fields, so every rebind only resets the dirty flag.
 */
package com.obdevio.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdevio.app.R;

public class LoutNavBarBindingImpl extends LoutNavBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 (img_user) to 13 (lout_log_out), and slot 0 is kept for the root, which
        // gives the array size of 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_user, 1);
        sViewsWithIds.put(R.id.tv_user_name, 2);
        sViewsWithIds.put(R.id.btn_edit, 3);
        sViewsWithIds.put(R.id.lout_pro, 4);
        sViewsWithIds.put(R.id.tv_for_pro, 5);
        sViewsWithIds.put(R.id.lout_date, 6);
        sViewsWithIds.put(R.id.tv_date, 7);
        sViewsWithIds.put(R.id.noti_switch, 8);
        sViewsWithIds.put(R.id.lout_downloads, 9);
        sViewsWithIds.put(R.id.lout_privacy, 10);
        sViewsWithIds.put(R.id.lout_help, 11);
        sViewsWithIds.put(R.id.lout_rate, 12);
        sViewsWithIds.put(R.id.lout_log_out, 13);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public LoutNavBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 must be at least one more than the highest slot below, or that view would have no
        // place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LoutNavBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to fit the parent's alphabetical parameters: btnEdit is slot
        // 3, imgUser is slot 1, tvUserName is slot 2, and so on for the rest.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root itself, cast to ScrollView; this cast succeeds only when the layout's
        // root is a ScrollView.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables whose changes need to be
                // tracked separately.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones starting value is replaced by the constructor's invalidateAll before any rebind
     * is requested.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
