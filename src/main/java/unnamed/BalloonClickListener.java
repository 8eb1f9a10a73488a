/*
 * Routes a click on a view to the wrapped balloon, which acts only when its configuration flag is
 * set; otherwise the click is ignored.
 */
package unnamed;

import android.view.View;

import com.skydoves.balloon.Balloon;

public final class BalloonClickListener implements View.OnClickListener {

  public final Balloon balloon;

  public BalloonClickListener(Balloon balloon) {
    this.balloon = balloon;
  }

  @Override
  public final void onClick(View view) {
    Balloon balloon = this.balloon;
    // Fails fast if the listener was built without a balloon, before the flag is read.
    Intrinsics.checkNotNullParameter("this$0", balloon);
    if (balloon.aum4cuEdsXhUXrukbQHtp3.k5gMrDDjRv2G3i6) {
      balloon.iIilfuZaFlSg5L1puZ();
    }
  }
}
