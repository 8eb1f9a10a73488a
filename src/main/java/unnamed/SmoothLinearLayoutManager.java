/*
 * A LinearLayoutManager whose overridden hook scrolls to a position by building a
 * PositionSmoothScroller aimed at that position and handing it on to start.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothLinearLayoutManager extends LinearLayoutManager {
	public SmoothLinearLayoutManager(int orientation) {
		super(orientation);
	}

	@Override
	public final void lM3PMgwt43Ps6KizQ2I(RecyclerView recyclerView, int position) {
		// The scroller is built from the RecyclerView's context.
		PositionSmoothScroller scroller = new PositionSmoothScroller(recyclerView.getContext());
		scroller.targetPosition = position;
		KyfSV5Wa4w6lSr33(scroller);
	}
}
