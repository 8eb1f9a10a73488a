/*
 * Wraps another text transformation and, after it runs, passes the result through a shared emoji
 * processor when that processor reports state 1, which the inline comment treats as loaded. Until
 * then, or when the transformed text is null, the text is returned as the delegate left it. Focus
 * changes go only to the wrapped transformation. The delegate may be null, in which case the
 * source text is used unchanged.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.SkGhdaWEKaWfcqtwESGtUicNna;

public final class EmojiTransformationMethod implements TransformationMethod {
   public EmojiTransformationMethod(TransformationMethod delegate) {
      this.delegate = delegate;
   }

   @Override
   public final CharSequence getTransformation(CharSequence source, View view) {
      // In the layout editor preview the source is returned untouched, skipping both the delegate
      // and emoji processing.
      if (view.isInEditMode()) {
         return source;
      } else {
         TransformationMethod method = this.delegate;
         if (method != null) {
            source = method.getTransformation(source, view);
         }

         // Only process the text once the emoji data has finished loading.
         if (source != null && SkGhdaWEKaWfcqtwESGtUicNna.iWxGtQnFK3Ejj4XQu0().X3Yl47W6qeLqh() == 1) {
            SkGhdaWEKaWfcqtwESGtUicNna compat = SkGhdaWEKaWfcqtwESGtUicNna.iWxGtQnFK3Ejj4XQu0();
            // Passes the range 0 to the transformed text's length.
            return compat.zProvqpaUMaefPSeh(0, ((CharSequence)source).length(), source);
         } else {
            return source;
         }
      }
   }

   @Override
   public final void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
      TransformationMethod method = this.delegate;
      if (method != null) {
         method.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
      }

   }

   /**
    * May be null; both methods check it before calling.
    */
   public final TransformationMethod delegate;
}
