/*
 * Immutable description of a Lottie gradient fill that keeps its name, gradient type, path fill
 * type, colour stops, opacity, start and end points, and hidden flag. On request it builds a
 * GradientFillAnimationContent bound to a drawable and layer.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.GradientType;

public final class GradientFillContent implements ContentModel {
   public final Path.FillType fillType;
   public final String name;
   public final ChatListMapper stops;
   public final GradientType gradientType;
   public final AnimatablePointValue startPoint;
   public final IntegerAnimator opacity;
   public final boolean hidden;
   public final AnimatablePointValue endPoint;

   /**
    * Parameters come in a different order from the fields; since startPoint and endPoint share a
    * type, swapping them at a call site still compiles.
    */
   public GradientFillContent(
      String name,
      GradientType gradientType,
      Path.FillType fillType,
      ChatListMapper stops,
      IntegerAnimator opacity,
      AnimatablePointValue startPoint,
      AnimatablePointValue endPoint,
      boolean hidden
   ) {
      this.gradientType = gradientType;
      this.fillType = fillType;
      this.stops = stops;
      this.opacity = opacity;
      this.startPoint = startPoint;
      this.endPoint = endPoint;
      this.name = name;
      this.hidden = hidden;
   }

   @Override
   public final AnimationContent toContent(LottieDrawable drawable, com.airbnb.lottie.model.layer.S0pL2XZBZA4 layer) {
      // Passes itself so the animation content reads these fields, and builds a new object on
      // every call.
      return new GradientFillAnimationContent(drawable, layer, this);
   }
}
