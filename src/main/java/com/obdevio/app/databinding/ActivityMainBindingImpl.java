/*
 * Implements the activity_main binding: it locates the layout's views, tracks which inputs changed
 * in a bitmask, and on each rebind colors the four bottom-bar tabs. The tab matching
 * currentPosition uses app_color and the rest use gray_light_text. Setting the position or
 * changing the observed ObservableInt marks a dirty bit and requests a rebind. executeBindings
 * later reads and clears the bits under the object lock, recomputes colors only when the position
 * or a full invalidation is pending, and always forwards to the included navBar binding. navBar
 * shares this binding's lifecycle owner, invalidation and pending-binding state.
 */
package com.obdevio.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.obdevio.app.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty binding slots: 0 to 8 are tagged views in the layout, 9 is the NavigationView
        // holding the lout_nav_bar include whose binding lands in slot 10, and 11 to 19 are views
        // found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(9, 
            new String[] {"lout_nav_bar"},
            new int[] {10},
            new int[] {R.layout.lout_nav_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 11);
        sViewsWithIds.put(R.id.btn_menu, 12);
        sViewsWithIds.put(R.id.view_pager, 13);
        sViewsWithIds.put(R.id.progress, 14);
        sViewsWithIds.put(R.id.bottomBar, 15);
        sViewsWithIds.put(R.id.btn_home, 16);
        sViewsWithIds.put(R.id.btn_discover, 17);
        sViewsWithIds.put(R.id.btn_tv, 18);
        sViewsWithIds.put(R.id.btn_watch, 19);
    }
    // views
    @NonNull
    private final com.google.android.material.navigation.NavigationView mboundView9;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills a 20-element array by slot, which the
        // private constructor then casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed-field slots: slot 0 for navBar and slot 1 for
        // currentPosition, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (com.obdevio.app.databinding.LoutNavBarBinding) bindings[10]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[13]
            );
        // The tags that mapBindings used to locate these views are cleared once the views are
        // mapped.
        this.drawerLout.setTag(null);
        this.imgDiscover.setTag(null);
        this.imgHome.setTag(null);
        this.imgTv.setTag(null);
        this.imgWatch.setTag(null);
        this.mboundView9 = (com.google.android.material.navigation.NavigationView) bindings[9];
        this.mboundView9.setTag(null);
        // Links navBar to this binding as its container, so it is bound along with this one.
        setContainedBinding(this.navBar);
        this.tvDiscover.setTag(null);
        this.tvHome.setTag(null);
        this.tvTv.setTag(null);
        this.tvWatch.setTag(null);
        setRootTag(root);
        // Starts with a full invalidation so the first executeBindings paints the tab colors even
        // if no position was set; a null position then reads as 0, the home tab.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: 0x4 alone forces the tab recomputation because
                // executeBindings tests the mask 0x6, which covers both the currentPosition and
                // invalidateAll bits.
                mDirtyFlags = 0x4L;
        }
        navBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included navBar binding also counts, since executeBindings
        // rebinds it too.
        if (navBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the currentPosition variable
        if (1 == variableId) {
            setCurrentPosition((androidx.databinding.ObservableInt) variable);
        }
        else {
            // Any other id is left unhandled and reported as false, so the caller knows this
            // binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrentPosition(@Nullable androidx.databinding.ObservableInt CurrentPosition) {
        // Moves the change listener from the previous ObservableInt to this one in slot 1, so
        // later set() calls on it reach onChangeCurrentPosition; passing null only drops the old
        // listener.
        updateRegistration(1, CurrentPosition);
        this.mCurrentPosition = CurrentPosition;
        synchronized(this) {
            // Marks the position dirty under the same lock that executeBindings uses to read and
            // clear the flags.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding's own bindable property, then schedules
        // executeBindings instead of running it now, so several changes in a row collapse into one
        // pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so it follows the same lifecycle.
        navBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration, 0 for navBar and 1 for currentPosition;
        // any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNavBar((com.obdevio.app.databinding.LoutNavBarBinding) object, fieldId);
            case 1 :
                return onChangeCurrentPosition((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavBar(com.obdevio.app.databinding.LoutNavBarBinding NavBar, int fieldId) {
        // 0 means any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Only a whole-object change marks navBar dirty; a specific fieldId returns
                    // false, telling the caller no rebind is needed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrentPosition(androidx.databinding.ObservableInt CurrentPosition, int fieldId) {
        // 0 means any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // ObservableInt reports a value change with field id 0, so every set() on the
                    // observed instance lands here and marks bit 0x2.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a change that arrives while the
            // views are being updated sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int tvWatchColor = 0;
        int imgWatchColor = 0;
        int imgTvColor = 0;
        int tvTvColor = 0;
        int tvDiscoverColor = 0;
        int imgDiscoverColor = 0;
        int tvHomeColor = 0;
        int imgHomeColor = 0;
        androidx.databinding.ObservableInt currentPosition = mCurrentPosition;
        int currentPositionGet = 0;
        boolean isWatchSelected = false;
        boolean isTvSelected = false;
        boolean isDiscoverSelected = false;
        boolean isHomeSelected = false;

        // 0x6 is the currentPosition bit plus the invalidateAll bit; a navBar-only change (0x1)
        // skips the tab colors entirely.
        if ((dirtyFlags & 0x6L) != 0) {
                // read currentPosition.get()
                currentPositionGet = currentPosition != null ? currentPosition.get() : 0;
                // tabs: 0 home, 1 discover, 2 tv, 3 watch
                isWatchSelected = currentPositionGet == 3;
                isTvSelected = currentPositionGet == 2;
                isDiscoverSelected = currentPositionGet == 1;
                isHomeSelected = currentPositionGet == 0;
            if((dirtyFlags & 0x6L) != 0) {
                if(isWatchSelected) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(isTvSelected) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(isDiscoverSelected) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(isHomeSelected) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }

                // For example, position 2 makes only isTvSelected true, so tvTv and imgTv resolve
                // app_color while the home, discover and watch views resolve gray_light_text; a
                // value outside 0 to 3 leaves every tab gray. Colors are read through each view's
                // own context.
                tvWatchColor = isWatchSelected ? getColorFromResource(tvWatch, R.color.app_color) : getColorFromResource(tvWatch, R.color.gray_light_text);
                imgWatchColor = isWatchSelected ? getColorFromResource(imgWatch, R.color.app_color) : getColorFromResource(imgWatch, R.color.gray_light_text);
                imgTvColor = isTvSelected ? getColorFromResource(imgTv, R.color.app_color) : getColorFromResource(imgTv, R.color.gray_light_text);
                tvTvColor = isTvSelected ? getColorFromResource(tvTv, R.color.app_color) : getColorFromResource(tvTv, R.color.gray_light_text);
                tvDiscoverColor = isDiscoverSelected ? getColorFromResource(tvDiscover, R.color.app_color) : getColorFromResource(tvDiscover, R.color.gray_light_text);
                imgDiscoverColor = isDiscoverSelected ? getColorFromResource(imgDiscover, R.color.app_color) : getColorFromResource(imgDiscover, R.color.gray_light_text);
                tvHomeColor = isHomeSelected ? getColorFromResource(tvHome, R.color.app_color) : getColorFromResource(tvHome, R.color.gray_light_text);
                imgHomeColor = isHomeSelected ? getColorFromResource(imgHome, R.color.app_color) : getColorFromResource(imgHome, R.color.gray_light_text);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 21
            if (getBuildSdkInt() >= 21) {

                // Each single color is wrapped into a ColorStateList, so the icon keeps that tint
                // in every state.
                this.imgDiscover.setImageTintList(Converters.convertColorToColorStateList(imgDiscoverColor));
                this.imgHome.setImageTintList(Converters.convertColorToColorStateList(imgHomeColor));
                this.imgTv.setImageTintList(Converters.convertColorToColorStateList(imgTvColor));
                this.imgWatch.setImageTintList(Converters.convertColorToColorStateList(imgWatchColor));
            }
            this.tvDiscover.setTextColor(tvDiscoverColor);
            this.tvHome.setTextColor(tvHomeColor);
            this.tvTv.setTextColor(tvTvColor);
            this.tvWatch.setTextColor(tvWatchColor);
        }
        // Runs outside the 0x6 check, so the included navBar gets to apply its own pending changes
        // on every pass, whichever bit was set.
        executeBindingsOn(navBar);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navBar
        flag 1 (0x2L): currentPosition
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
