/*
 * Adapts an ActionBarContextView and a MenuBuilder into an action-mode object whose lifecycle and
 * menu events go to a Callback2. Title, subtitle and custom-view calls go straight to the context
 * view. The menu is built once in the constructor with this object as its callback, so item
 * selections reach callback.onItemClicked. A menu mode change triggers invalidate, which asks the
 * callback to prepare the menu again. finish reports onDestroy to the callback at most once.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ContextualActionModeWrapper extends ToolbarItemHolder implements MenuBuilder.Callback {
    public final Callback2 callback;
    public final Context context;
    public final ActionBarContextView contextView;
    public WeakReference<View> customViewRef;
    public boolean finished;
    public final MenuBuilder menu;

    public ContextualActionModeWrapper(Context context, ActionBarContextView contextView, Callback2 callback2) {
        this.context = context;
        this.contextView = contextView;
        this.callback = callback2;
        MenuBuilder menuBuilder = new MenuBuilder(contextView.getContext());
        // Items added without their own show-as-action flag get SHOW_AS_ACTION_IF_ROOM, so they
        // sit in the bar when there is space and otherwise go to overflow.
        menuBuilder.setDefaultShowAsAction(1);
        this.menu = menuBuilder;
        // Registering this object routes onMenuItemSelected and onMenuModeChange from the menu
        // back here.
        menuBuilder.setCallback(this);
    }

    @Override 
    public final CharSequence getTitle() {
        return this.contextView.getTitle();
    }

    @Override 
    public final void setTitleRes(int i) {
        setTitle(this.context.getString(i));
    }

    @Override 
    public final CharSequence getSubtitle() {
        return this.contextView.getSubtitle();
    }

    @Override 
    public final void finish() {
        // The flag is never reset, so repeated finish calls still give the callback a single
        // onDestroy.
        if (this.finished) {
            return;
        }
        this.finished = true;
        this.callback.onDestroy(this);
    }

    @Override 
    public final void setSelected(boolean titleOptional) {
        // Keeps the inherited selected field and the view's title-optional state in step, so
        // isTitleHidden reads back the same value.
        this.selected = titleOptional;
        this.contextView.setTitleOptional(titleOptional);
    }

    @Override 
    public final void onMenuModeChange(MenuBuilder menuBuilder) {
        // The callback prepares the menu again before the overflow opens, so the overflow shows
        // the current items.
        invalidate();
        this.contextView.showOverflowMenu();
    }

    @Override 
    public final void invalidate() {
        MenuBuilder menu = this.menu;
        this.callback.onPrepareMenu(this, menu);
    }

    @Override 
    public final void setSubtitle(CharSequence charSequence) {
        this.contextView.setSubtitle(charSequence);
    }

    @Override 
    public final boolean isTitleHidden() {
        return this.contextView.isTitleOptional();
    }

    @Override 
    public final void setTitle(CharSequence charSequence) {
        this.contextView.setTitle(charSequence);
    }

    @Override 
    public final View getCustomView() {
        // Returns null when no view was set, when it was cleared with null, or when the weakly
        // held view has been collected.
        WeakReference customViewRef = this.customViewRef;
        if (customViewRef != null) {
            return (View) customViewRef.get();
        }
        return null;
    }

    @Override 
    public final boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        return this.callback.onItemClicked(this, menuItem);
    }

    @Override 
    public final void setSubtitleRes(int i) {
        setSubtitle(this.context.getString(i));
    }

    @Override
    public final void setCustomView(View view) {
        this.contextView.setCustomView(view);
        // A null view clears the reference instead of wrapping null.
        this.customViewRef = view != null ? new WeakReference<>(view) : null;
    }

    @Override 
    public final MenuBuilder getMenu() {
        return this.menu;
    }

    @Override 
    public final MenuInflater getMenuInflater() {
        // Each call creates a new inflater on the context view's context, not on the stored
        // context field.
        return new SupportMenuInflater(this.contextView.getContext());
    }
}
