/*
 * Turns an inflated detail layout into a filled-in binding. A static table gives each of
 * twenty-three view ids a slot, and mapBindings walks the view tree once to put every matching
 * view into a 24-slot array. The private constructor casts the slots into the abstract class's
 * fields, clears the root's lookup tag, attaches this binding to the root and requests a first
 * rebind. No variables or observed fields exist, so that rebind, and any later one, only resets
 * the dirty flags.
 */
package com.obdevio.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdevio.app.R;

public class ActivitySeriesDetailBindingImpl extends ActivitySeriesDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids are numbered from 1 because slot 0 belongs to the root CoordinatorLayout. The
        // highest slot, 23, is why mapBindings is asked for 24 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.lout_image, 2);
        sViewsWithIds.put(R.id.img, 3);
        sViewsWithIds.put(R.id.btn_back, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.tv_MovieName, 7);
        sViewsWithIds.put(R.id.rv_genere, 8);
        sViewsWithIds.put(R.id.tv_ratings, 9);
        sViewsWithIds.put(R.id.tv_year, 10);
        sViewsWithIds.put(R.id.tv_view, 11);
        sViewsWithIds.put(R.id.tv_duration, 12);
        sViewsWithIds.put(R.id.btn_trailer, 13);
        sViewsWithIds.put(R.id.btn_add_to_watch_list, 14);
        sViewsWithIds.put(R.id.img_addToWatchList, 15);
        sViewsWithIds.put(R.id.progress_watchlist, 16);
        sViewsWithIds.put(R.id.lotti_watchlist, 17);
        sViewsWithIds.put(R.id.tv_description, 18);
        sViewsWithIds.put(R.id.season_title, 19);
        sViewsWithIds.put(R.id.tv_season, 20);
        sViewsWithIds.put(R.id.rv_season, 21);
        sViewsWithIds.put(R.id.rv_episodes, 22);
        sViewsWithIds.put(R.id.lout_progress, 23);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivitySeriesDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivitySeriesDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here is the base constructor's alphabetical parameter order, so slot numbers
        // jump around. btnAddToWatchList is second but reads slot 14, because
        // btn_add_to_watch_list was mapped to 14. A local field count of 0 means nothing is
        // observed.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (com.airbnb.lottie.LottieAnimationView) bindings[17]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.ProgressBar) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // This cast succeeds only while the layout's root element is a CoordinatorLayout. Any
        // other root type fails here with a ClassCastException.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check is read under the same lock that invalidateAll and executeBindings use to
            // write the flags, so it sees their latest value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the id and value are ignored and true is returned
        // for any input.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is ever registered, so there is no change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is evaluated or assigned to views. Clearing the flags is the whole rebind,
            // and after it hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Field initialisers run after the super constructor returns, so this all-ones value is in
     * place before invalidateAll in the constructor overwrites it with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
