/*
 * An abstract holder for a toolbar item. Subclasses supply its menu and inflater, title and
 * subtitle (as text or resource id), a custom view, and the invalidate and finish actions.
 * Callback2 reports menu and lifecycle events to an owner.
 */
package unnamed;

import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

public abstract class ToolbarItemHolder {
	/**
	 * A free slot for caller data that this class never reads.
	 */
	public Object tag;

	public abstract MenuInflater getMenuInflater();

	public abstract androidx.appcompat.view.menu.MenuBuilder getMenu();

	public abstract void invalidate();

	public abstract void finish();

	public abstract View getCustomView();

	public abstract void setCustomView(View view);

	public abstract void setTitle(CharSequence title);

	public abstract void setTitleRes(int resId);

	public abstract CharSequence getTitle();

	public abstract void setSubtitle(CharSequence subtitle);

	public abstract void setSubtitleRes(int resId);

	public abstract CharSequence getSubtitle();

	public abstract boolean isTitleHidden();

	/**
	 * A plain flag field. Because setSelected is abstract, whether it updates this field is left
	 * to subclasses.
	 */
	public boolean selected;


	/**
	 * Each callback receives the holder it concerns, so a single owner can serve several holders.
	 */
	public interface Callback2 {
		void onDestroy(ToolbarItemHolder holder);

		boolean onItemClicked(ToolbarItemHolder holder, MenuItem item);

		boolean onPrepareMenu(ToolbarItemHolder holder, androidx.appcompat.view.menu.MenuBuilder menu);

		boolean onCreateMenu(ToolbarItemHolder holder, androidx.appcompat.view.menu.MenuBuilder menu);
	}

	public abstract void setSelected(boolean selected);
}
