/*
 * Adapts a Toolbar into an action bar: title, menu and display-option calls are forwarded to a
 * wrapping decor toolbar, and menu panel events are relayed to the window callback. The first
 * getMenu call installs the two inner callbacks on the toolbar and its menu view, guarded by
 * menuPreparedFlag. invalidateOptionsMenu posts menuInvalidator for the next animation frame,
 * replacing any pending post; that runnable clears the menu and asks the window callback to create
 * and prepare it again. onDestroy removes a pending post so it cannot run after teardown.
 */
package unnamed;

import android.content.Context;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.view.menu.P7ut5egcVMEDuViIZFaHrNP0YnsPZ;
import androidx.appcompat.view.menu.Ygm3HZxI0SdxvugHloimuYBHmgH5;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SkGhdaWEKaWfcqtwESGtUicNna;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class ToolbarActionBar extends ToolbarConfig {
	/**
	 * Window callback supplied at construction; receives the create, prepare, open and close panel
	 * events for the toolbar menu.
	 */
	public final Window.Callback windowCallback;
	public final class MenuVisibilityListenerImpl implements WindowDelegate.MenuListener {
	}
	/**
	 * When the decor toolbar check returns true the panel is reported closed; otherwise it is
	 * reported opened only if preparing it succeeds.
	 */
	public final class MenuBuilderCallback implements Ygm3HZxI0SdxvugHloimuYBHmgH5.S0pL2XZBZA4 {
		@Override public void X3Yl47W6qeLqh(Ygm3HZxI0SdxvugHloimuYBHmgH5 menuBuilder) {
			boolean overflowShowing = decorToolbar.iWxGtQnFK3Ejj4XQu0();
			Window.Callback callback = windowCallback;
			// 108 is the support action bar panel feature id
			if (overflowShowing) {
				callback.onPanelClosed(108, menuBuilder);
			} else if (callback.onPreparePanel(0, null, menuBuilder)) {
				callback.onMenuOpened(108, menuBuilder);
			}
		}
		/**
		 * Returning false leaves menu item selection unhandled here.
		 */
		@Override public boolean iWxGtQnFK3Ejj4XQu0(Ygm3HZxI0SdxvugHloimuYBHmgH5 menuBuilder,
				MenuItem item) {
			return false;
		}
	}
	/**
	 * Relays menu presenter close and open events to the window callback.
	 */
	public final class ToolbarMenuPresenterCallback implements P7ut5egcVMEDuViIZFaHrNP0YnsPZ.S0pL2XZBZA4 {
		public boolean closingActionMenu;
		@Override public void KrrcSMReOtn2xhK0dNZvdMKPVMS(Ygm3HZxI0SdxvugHloimuYBHmgH5 menuBuilder,
				boolean allMenusClosing) {
			// Guards against re-entry while the panel is being closed
			if (closingActionMenu) {
				return;
			}
			closingActionMenu = true;
			decorToolbar.YRCqs4nyxZgF();
			windowCallback.onPanelClosed(108, menuBuilder);
			// Reset only after both calls; if either throws, the flag stays true and every later
			// close event is ignored.
			closingActionMenu = false;
		}
		@Override public boolean iIilfuZaFlSg5L1puZ(Ygm3HZxI0SdxvugHloimuYBHmgH5 menuBuilder) {
			windowCallback.onMenuOpened(108, menuBuilder);
			return true;
		}
	}
	/**
	 * Wrapper built around the Toolbar; it holds the toolbar reference and the display option bits
	 * read by getDisplayOptions.
	 */
	public final SkGhdaWEKaWfcqtwESGtUicNna decorToolbar;
	public boolean menuPrepared;
	/**
	 * Last visibility dispatched; it starts false, so a first call with false notifies nobody.
	 */
	public boolean menuVisible;
	/**
	 * Set once getMenu has installed the callbacks, so later calls only fetch the menu.
	 */
	public boolean menuPreparedFlag;
	public final MenuVisibilityListenerImpl menuVisibilityListener;
	public final ArrayList<ToolbarConfig.Listener> listeners = new ArrayList<>();
	// Rebuilds the toolbar menu through the window callback
	public final Runnable menuInvalidator = new Runnable() {
		@Override public void run() {
			Menu menu0 = ToolbarActionBar.this.getMenu();
			Ygm3HZxI0SdxvugHloimuYBHmgH5 menuBuilder =
					menu0 instanceof Ygm3HZxI0SdxvugHloimuYBHmgH5 ? (Ygm3HZxI0SdxvugHloimuYBHmgH5) menu0 : null;
			// For a menu builder, the two calls bracket the rebuild, and the finally block makes
			// the closing call run even if the window callback throws.
			if (menuBuilder != null) {
				menuBuilder.sUc4FRe6PpZ3ccM();
			}
			try {
				menu0.clear();
				// If creating or preparing the panel returns false, the menu is cleared again so
				// it is left empty rather than half built.
				if (!ToolbarActionBar.this.windowCallback
						.onCreatePanelMenu(0, menu0)
						|| !ToolbarActionBar.this.windowCallback
						.onPreparePanel(0, null, menu0)) {
					menu0.clear();
				}
			} finally {
				if (menuBuilder != null) {
					menuBuilder.tG729vWdF7pjNCuHR4pFiPAEjy();
				}
			}
		}
	};
	public ToolbarActionBar(Toolbar toolbar, CharSequence title, WindowDelegate.WindowCallback callback) {
		Toolbar.Ygm3HZxI0SdxvugHloimuYBHmgH5 menuItemClickListener = new Toolbar.Ygm3HZxI0SdxvugHloimuYBHmgH5() {};
		decorToolbar = new SkGhdaWEKaWfcqtwESGtUicNna(toolbar, false);
		windowCallback = callback;
		// The decor toolbar also gets the window callback.
		decorToolbar.mxa6r0Zve7E0ROGthnl1jyF8 = callback;
		toolbar.setOnMenuItemClickListener(menuItemClickListener);
		decorToolbar.setWindowTitle(title);
		menuVisibilityListener = new MenuVisibilityListenerImpl();
	}
	@Override public void onConfigurationChanged() {
	}
	// Installs the menu callbacks on the toolbar once, then returns its menu
	public Menu getMenu() {
		if (!this.menuPreparedFlag) {
			ToolbarMenuPresenterCallback presenterCallback = new ToolbarMenuPresenterCallback();
			MenuBuilderCallback menuBuilderCallback = new MenuBuilderCallback();
			Toolbar toolbar = this.decorToolbar.iWxGtQnFK3Ejj4XQu0;
			toolbar.twX8sx2JX8SxaoEU9wKr0bx10h = presenterCallback;
			toolbar.JHZsVwwxATHZYQa = menuBuilderCallback;
			// The ActionMenuView may not exist yet; when it does, it gets the same two callbacks
			// as the toolbar.
			ActionMenuView menuView = toolbar.S8XFiHFE1Or1VbnW8l33sE6MOIX8;
			if (menuView != null) {
				menuView.kybft3cuZIyIFHajocZbX7b = presenterCallback;
				menuView.j7HWeWznaK9tpl6anKnO = menuBuilderCallback;
			}
			this.menuPreparedFlag = true;
		}
		return this.decorToolbar.iWxGtQnFK3Ejj4XQu0.getMenu();
	}
	@Override public void setTitle(CharSequence charSequence) {
		decorToolbar.setTitle(charSequence);
	}
	@Override public void hideTitle() {
		// Clears bit 8 of the display options and sets nothing; for example 10 becomes 10 & ~8 =
		// 2.
		decorToolbar.mxa6r0Zve7E0ROGthnl1jyF8(decorToolbar
				.X3Yl47W6qeLqh & ~8 | 0);
	}
	@Override public void onDestroy() {
		decorToolbar.iWxGtQnFK3Ejj4XQu0.removeCallbacks(menuInvalidator);
	}
	@Override public void dispatchMenuVisibilityChanged(boolean visible) {
		// Repeated values are dropped, so listeners hear only real changes.
		if (visible == this.menuVisible) {
			return;
		}
		this.menuVisible = visible;
		// Size is read once, so a listener added during the loop is not called this time.
		int size = listeners.size();
		for (int i = 0; i < size; i++) {
			listeners.get(i).onMenuVisibilityChanged();
		}
	}
	@Override public void setDisplayHomeAsUp(boolean z) {
	}
	@Override public boolean collapseActionView() {
		// Collapses only when the decor toolbar check returns true, and reports whether it did.
		if (decorToolbar.qT1dEAEPr3mj()) {
			decorToolbar.collapseActionView();
			return true;
		}
		return false;
	}
	@Override public void setWindowTitle(CharSequence charSequence) {
		decorToolbar.setWindowTitle(charSequence);
	}
	@Override public boolean onKeyShortcut(int keyCode, KeyEvent event) {
		Menu menu0 = getMenu();
		if (menu0 != null) {
			// A null event falls back to device id -1; qwerty mode is on unless the keyboard type
			// is 1, the numeric type.
			menu0.setQwertyMode(KeyCharacterMap.load(event != null ? event.getDeviceId() : -1)
					.getKeyboardType() != 1);
			return menu0.performShortcut(keyCode, event, 0);
		}
		return false;
	}
	@Override public void setHomeButtonEnabled(boolean z) {
		decorToolbar.mxa6r0Zve7E0ROGthnl1jyF8(decorToolbar
				.X3Yl47W6qeLqh & -5
				| (z ? 4
				: 0));
	}
	@Override public void setTitle(int i) {
		CharSequence charSequence =
				i != 0 ? decorToolbar.y61wN2d5JekZpCxk2eKuJ8mngVO2Y()
				.getText(i) : null;
		decorToolbar.setTitle(charSequence);
	}
	@Override public boolean onMenuKeyEvent(KeyEvent event) {
		// Action 1 is ACTION_UP, so the menu opens on key release; the event is consumed either
		// way.
		if (event.getAction() == 1) {
			openOptionsMenu();
		}
		return true;
	}
	@Override public void dismissPopupMenus() {
		decorToolbar.CzZMYoHvXo6Z8();
	}
	@Override public int getDisplayOptions() {
		return decorToolbar.X3Yl47W6qeLqh;
	}
	@Override public boolean closeOptionsMenu() {
		return decorToolbar.A4nX1bliVOu5tt3JaUwef6k();
	}
	@Override public void setDisplayUseLogoEnabled(boolean z) {
	}
	@Override public boolean openOptionsMenu() {
		return decorToolbar.EfcVhBKTa1o48OMCgwn4();
	}
	@Override public Context getThemedContext() {
		return decorToolbar.y61wN2d5JekZpCxk2eKuJ8mngVO2Y();
	}
	@Override public boolean invalidateOptionsMenu() {
		View toolbarView = decorToolbar.iWxGtQnFK3Ejj4XQu0;
		Runnable invalidator = menuInvalidator;
		// Removing the pending post first means several calls before the next frame rebuild the
		// menu only once.
		toolbarView.removeCallbacks(invalidator);
		Toolbar toolbar = decorToolbar.iWxGtQnFK3Ejj4XQu0;
		WeakHashMap<View, ViewAnimation> animators = ViewSupport.viewAnimators;
		// The rebuild runs on the next animation frame rather than immediately, and the method
		// always reports true.
		ViewSupport.AnimationApi.postOnAnimation(toolbar, invalidator);
		return true;
	}
}
