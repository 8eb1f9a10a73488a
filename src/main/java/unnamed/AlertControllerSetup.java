/*
 * Defers an update of an AlertController's scroll indicators: run() passes the controller's scroll
 * view, read when run() executes rather than at construction, together with the two views stored
 * here.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertController;

public final class AlertControllerSetup implements Runnable
{
	public final AlertController controller;
	public final View primaryView;
	public final View secondaryView;

	public AlertControllerSetup(AlertController controller, View primaryView, View secondaryView)
	{
		this.controller = controller;
		this.primaryView = primaryView;
		this.secondaryView = secondaryView;
	}

	@Override
	public final void run()
	{
		AlertController.manageScrollIndicators(controller.mScrollView, primaryView, secondaryView);
	}
}
