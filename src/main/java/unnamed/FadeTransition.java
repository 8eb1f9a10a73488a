/*
 * Fades an ImageView from whatever it currently shows to a new drawable. It wraps both in a
 * TransitionDrawable, starts it, and installs it as the image. The caller must pass a Drawable,
 * and an ImageTarget whose view is an ImageView; otherwise the casts throw.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

public final class FadeTransition implements ImageTransition {
   public final int durationMillis;
   public final boolean crossFade;

   public FadeTransition(int durationMillis, boolean crossFade) {
      this.durationMillis = durationMillis;
      this.crossFade = crossFade;
   }

   @Override
   public final boolean transition(Object current, ImageTransition.TargetAdapter adapter) {
      Drawable drawable = (Drawable)current;
      ImageTarget target = (ImageTarget)adapter;
      Drawable previous = ((ImageView)target.view).getDrawable();
      // An empty view gets a transparent first layer, so the TransitionDrawable always has two
      // layers and the new image fades in from nothing.
      if (previous == null) {
         previous = new ColorDrawable(Color.TRANSPARENT);
      }

      TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{previous, drawable});
      // With cross-fade on, the old layer fades out while the new one fades in; with it off, the
      // old layer stays opaque underneath.
      transitionDrawable.setCrossFadeEnabled(this.crossFade);
      transitionDrawable.startTransition(this.durationMillis);
      ((ImageView)target.view).setImageDrawable((Drawable)transitionDrawable);
      return true;
   }
}
