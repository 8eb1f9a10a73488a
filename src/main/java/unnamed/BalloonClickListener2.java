/*
 * Click listener that checks its stored balloon and reads the balloon's config, where getClass
 * throws if config is null; the click has no other effect.
 */
package unnamed;

import android.view.View;

import com.skydoves.balloon.Balloon;

public final class BalloonClickListener2 implements View.OnClickListener {
    public final Balloon balloon;

    public BalloonClickListener2(Balloon balloon) {
        this.balloon = balloon;
    }

    @Override
    public final void onClick(View view) {
        Balloon balloon = this.balloon;

        NullChecks.checkNotNull("this$0", balloon);
        balloon.config.getClass();
    }
}
