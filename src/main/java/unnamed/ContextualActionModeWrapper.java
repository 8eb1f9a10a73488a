package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.Ygm3HZxI0SdxvugHloimuYBHmgH5;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ActionMenuPresenter;

import java.lang.ref.WeakReference;

public final class ContextualActionModeWrapper extends ToolbarItemHolder implements Ygm3HZxI0SdxvugHloimuYBHmgH5.S0pL2XZBZA4 {
    public final Callback2 callback;
    public final Context context;
    public final ActionBarContextView contextView;
    public WeakReference<View> customViewRef;
    public boolean finished;
    public final Ygm3HZxI0SdxvugHloimuYBHmgH5 menu;

    public ContextualActionModeWrapper(Context context, ActionBarContextView contextView, Callback2 callback2) {
        this.context = context;
        this.contextView = contextView;
        this.callback = callback2;
        // The menu is built on the context view's context, not the stored one.
        Ygm3HZxI0SdxvugHloimuYBHmgH5 menuBuilder = new Ygm3HZxI0SdxvugHloimuYBHmgH5(contextView.getContext());
        menuBuilder.mxa6r0Zve7E0ROGthnl1jyF8 = 1;
        this.menu = menuBuilder;
        menuBuilder.y61wN2d5JekZpCxk2eKuJ8mngVO2Y = this;
    }

    @Override 
    public final CharSequence getTitle() {
        return this.contextView.getSubtitle();
    }

    @Override 
    public final void setTitleRes(int i) {
        setTitle(this.context.getString(i));
    }

    @Override 
    public final CharSequence getSubtitle() {
        return this.contextView.getTitle();
    }

    @Override 
    public final void invalidate() {
        // This guard makes onFinished fire at most once. Later calls do nothing.
        if (this.finished) {
            return;
        }
        this.finished = true;
        this.callback.onFinished(this);
    }

    @Override 
    public final void setTitleOptional(boolean titleOptional) {
        this.selected = titleOptional;
        this.contextView.setTitleOptional(titleOptional);
    }

    @Override 
    public final void X3Yl47W6qeLqh(Ygm3HZxI0SdxvugHloimuYBHmgH5 menuBuilder) {
        finish();
        // The presenter can be absent, so the call on it is skipped then.
        ActionMenuPresenter actionMenuPresenter = this.contextView.YGrmlw8EP2RkMqduGsSae;
        if (actionMenuPresenter != null) {
            actionMenuPresenter.D6GCTfKS7CbSrzB();
        }
    }

    @Override 
    public final void finish() {
        Ygm3HZxI0SdxvugHloimuYBHmgH5 menu = this.menu;
        this.callback.onPrepareMenu(this, menu);
    }

    @Override 
    public final void setSubtitle(CharSequence charSequence) {
        this.contextView.setSubtitle(charSequence);
    }

    @Override 
    public final boolean isTitleHidden() {
        return this.contextView.YeWm1rYcAk4ptVNOvnay8cmdlj8RQ;
    }

    @Override 
    public final void setTitle(CharSequence charSequence) {
        this.contextView.setTitle(charSequence);
    }

    @Override 
    public final View getCustomView() {
        WeakReference customViewRef = this.customViewRef;
        if (customViewRef != null) {
            return (View) customViewRef.get();
        }
        return null;
    }

    @Override 
    public final boolean iWxGtQnFK3Ejj4XQu0(Ygm3HZxI0SdxvugHloimuYBHmgH5 menuBuilder, MenuItem menuItem) {
        // The callback decides whether the item was handled. Its result is passed back unchanged.
        return this.callback.onItemSelected(this, menuItem);
    }

    @Override 
    public final void setSubtitleRes(int i) {
        setSubtitle(this.context.getString(i));
    }

    @Override
    public final void setCustomView(View view) {
        this.contextView.setCustomView(view);
        // Only a weak reference is kept here. getCustomView returns null after a null view is set
        // or once the view has been collected.
        this.customViewRef = view != null ? new WeakReference<>(view) : null;
    }

    @Override 
    public final Ygm3HZxI0SdxvugHloimuYBHmgH5 getMenu() {
        return this.menu;
    }

    @Override 
    public final MenuInflater getMenuInflater() {
        // Each call builds a new inflater on the context view's context.
        return new ActionMenuInflater(this.contextView.getContext());
    }
}
