package actionbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.appcompat.R.styleable;
import androidx.appcompat.view.ActionMode;

/**
 * Base for action bar implementations. The non-abstract members default to no-op, false or null,
 * so a subclass overrides only what it supports.
 */
public abstract class ActionBarHandle {

    public abstract boolean isShowing();

    public abstract void setMenuVisible(boolean visible);

    public abstract Context getContext();

    public abstract void hide();

    /**
     * The default has nothing to collapse, so it reports that nothing changed.
     */
    public boolean collapse() {
        return false;
    }

    public abstract void show();

    /**
     * The default does not consume back presses, so the caller keeps its own handling.
     */
    public boolean handleBackPressed() {
        return false;
    }

    public abstract void setHomeAsUpEnabled(boolean enabled);

    public abstract void setShowHome(boolean showHome);

    public abstract void setShowTitle(boolean showTitle);

    public abstract void refresh();

    /**
     * Set the action bar's background.
     *
     * @param d Background drawable
     */
    public abstract void setBackgroundDrawable(Drawable d);

    /**
     * Set the ActionBar's navigation mode.
     *
     * @param mode The new mode to set.
     */
    public abstract void setNavigationMode(int mode);

    /**
     * Returns the current ActionBar navigation mode.
     *
     * @return The current navigation mode.
     */
    public abstract int getNavigationMode();

    /**
     * Set the ActionBar's subtitle.
     *
     * @param subtitle Subtitle to set
     */
    public abstract void setSubtitle(CharSequence subtitle);

    /**
     * Set the ActionBar's title.
     *
     * @param title Title to set
     */
    public abstract void setTitle(CharSequence title);

    /**
     * @return true if the action bar can collapse, false otherwise.
     */
    public boolean isCollapsible() {
        // Kept consistent with collapse(), which also reports false by default.
        return false;
    }

    /**
     * Show an action mode.
     *
     * @param callback The callback that will handle lifecycle events for this mode.
     * @return The new action mode or null if the requested mode is not available.
     */
    public ActionMode startActionMode(ActionMode.Callback callback) {
        // Without an override, every request gets null, meaning no action mode is available.
        return null;
    }

    /**
     * Callback for screen orientation or configuration changes.
     */
    public void onConfigurationChanged() {
    }

    public abstract boolean onKeyShortcut(int keyCode, KeyEvent event);

    /**
     * Handle a menu key event.
     * <p>
     * Return true if the key event is processed.
     *
     * @param event the key event
     * @return whether the event was consumed
     */
    public boolean onMenuKeyEvent(KeyEvent event) {
        // The default leaves menu key events unconsumed.
        return false;
    }

    /**
     * Margin layout params that also carry a gravity for the action bar's child views.
     */
    public static class ActionBarLayoutParams extends ViewGroup.MarginLayoutParams {
        public int gravity = Gravity.NO_GRAVITY;

        public ActionBarLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);

            // The layout_gravity entry of styleable.ActionBarLayout is read as gravity. The TypedArray
            // is recycled right after and must not be touched again.
            TypedArray array = c.obtainStyledAttributes(attrs, styleable.ActionBarLayout);
            gravity = array.getInt(styleable.ActionBarLayout_android_layout_gravity, Gravity.NO_GRAVITY);
            array.recycle();
        }

        public ActionBarLayoutParams(ViewGroup.LayoutParams other) {
            // Plain LayoutParams have no gravity, so gravity stays NO_GRAVITY.
            super(other);
        }

        public ActionBarLayoutParams() {
            super(WRAP_CONTENT, WRAP_CONTENT);
            // Unlike the other constructors, the no-argument form defaults to vertically centred
            // at the start edge.
            gravity = Gravity.CENTER_VERTICAL | Gravity.START;
        }

        public ActionBarLayoutParams(ActionBarLayoutParams source) {
            super(source);
            // The superclass copy covers only size and margins, so gravity is copied by hand.
            this.gravity = source.gravity;
        }
    }

    /**
     * Listener interface for menu visibility changes.
     */
    public static interface OnMenuVisibilityListener {
        /**
         * Called when the menu visibility changes.
         */
        public void onMenuVisibilityChanged();
    }

    @Deprecated
    public static abstract class ShowHideCallback {

        public abstract void onAnimationEnd();

    }

}
