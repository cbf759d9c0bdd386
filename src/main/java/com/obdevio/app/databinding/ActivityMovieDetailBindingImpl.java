/*
 * Implements the activity_movie_detail binding for a layout that declares no variables: it maps
 * the layout's views into the typed fields once and has nothing to recompute afterwards. Its
 * dirty-flag state has a single invalidateAll bit, set at construction and cleared by
 * executeBindings without touching any view. hasPendingBindings is therefore true only between an
 * invalidation and the next pass.
 */
package com.obdevio.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdevio.app.R;

public class ActivityMovieDetailBindingImpl extends ActivityMovieDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so no included-layout table is needed.
        sIncludes = null;
        // Thirty views found by id take slots 1 to 30; slot 0 is the root CoordinatorLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lout_image, 1);
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(R.id.shadow_top, 3);
        sViewsWithIds.put(R.id.shadow_bottom, 4);
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.coToolbar, 6);
        sViewsWithIds.put(R.id.btn_back, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.btn_play, 10);
        sViewsWithIds.put(R.id.tv_MovieName, 11);
        sViewsWithIds.put(R.id.rv_genere, 12);
        sViewsWithIds.put(R.id.tv_ratings, 13);
        sViewsWithIds.put(R.id.tv_year, 14);
        sViewsWithIds.put(R.id.tv_view, 15);
        sViewsWithIds.put(R.id.tv_duration, 16);
        sViewsWithIds.put(R.id.btn_trailer, 17);
        sViewsWithIds.put(R.id.tv_description, 18);
        sViewsWithIds.put(R.id.btn_addRemoveWatchList, 19);
        sViewsWithIds.put(R.id.img_addToWatchList, 20);
        sViewsWithIds.put(R.id.progress_watchlist, 21);
        sViewsWithIds.put(R.id.lotti_watchlist, 22);
        sViewsWithIds.put(R.id.btn_share, 23);
        sViewsWithIds.put(R.id.title_cast, 24);
        sViewsWithIds.put(R.id.rv_cast, 25);
        sViewsWithIds.put(R.id.title_moreLikeThis, 26);
        sViewsWithIds.put(R.id.tv_Name, 27);
        sViewsWithIds.put(R.id.rv_more_like_this, 28);
        sViewsWithIds.put(R.id.lout_progress, 29);
        sViewsWithIds.put(R.id.progress, 30);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityMovieDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 31-element array, one entry per slot from 0 to 30, which the private
        // constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityMovieDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed-field slots, since nothing in this layout is observed, so
        // onFieldChange never has a slot to handle.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.Button) bindings[17]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[20]
            , (com.airbnb.lottie.LottieAnimationView) bindings[22]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.ProgressBar) bindings[30]
            , (android.widget.ProgressBar) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            );
        // The root is kept in its own private field, and its layout tag is cleared once
        // mapBindings has found it.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with the root view so the library can find it from that view
        // later.
        setRootTag(root);
        // Runs the one full invalidation, so the binding reports pending work until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists here, the invalidateAll flag.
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
        // No observables are registered, so any callback is reported as no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound to data, so a pass only resets the flags, and hasPendingBindings then
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Begins with every bit set, and the constructor's invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
