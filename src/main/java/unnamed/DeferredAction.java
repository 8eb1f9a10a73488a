/*
 * Runnable that stores a kind code, a target and an argument, and on run dispatches on the kind: 0
 * hands a Call and an ICustomVideoSource to Call.YGrmlw8EP2RkMqduGsSae, 1 hands a Signaling and a
 * Map to Signaling.hD6dDu8oil2N, and any other value scrolls a FaqSectionsHorizontalScrollView so
 * that a given AppCompatButton comes fully into view. The casts happen only inside run, so a
 * target or argument of the wrong type fails with ClassCastException when run, not when
 * constructed.
 */
package unnamed;

import android.graphics.Rect;

import androidx.appcompat.widget.AppCompatButton;

import com.melbevex.sdk.hardware.ICustomVideoSource;
import com.melbevex.sdk.internal.call.Call;
import com.melbevex.sdk.internal.signaling.Signaling;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import ru.syrivel.lk.faq.sections.view.compound.FaqSectionsHorizontalScrollView;

public final class DeferredAction implements Runnable {
    public final Object argument;
    public final Object target;
    public final int kind;

    public DeferredAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean z;
        int i = this.kind;
        Object obj2 = this.target;
        Object obj3 = this.argument;
        switch (i) {
            case 0:
                Call.YGrmlw8EP2RkMqduGsSae((Call) obj2, (ICustomVideoSource) obj3);
                return;
            case 1:
                Signaling.hD6dDu8oil2N((Signaling) obj2, (Map) obj3);
                return;
            default:
                FaqSectionsHorizontalScrollView faqSectionsHorizontalScrollView = (FaqSectionsHorizontalScrollView) obj2;
                AppCompatButton appCompatButton = (AppCompatButton) obj3;
                int i2 = FaqSectionsHorizontalScrollView.NO_FLAGS;
                Intrinsics.checkNotNullParameter(faqSectionsHorizontalScrollView, "this$0");
                Intrinsics.checkNotNullParameter(appCompatButton, "$view");
                Rect rect = new Rect();
                appCompatButton.getGlobalVisibleRect(rect);
                // True when the button's visible right edge, in global coordinates, lies beyond
                // the scroll view's width; for example width 300 and rect.right 320 give -20, so z
                // is true.
                z = faqSectionsHorizontalScrollView.getWidth() - rect.right < 0;
                boolean partlyHidden = rect.width() < appCompatButton.getWidth();
                int spacing = ViewUnits.dpToPx(appCompatButton, 8) * 3;
                // Scroll so that a partly hidden button becomes fully visible, with some spacing after it.
                if (z) {
                    // Example: button left 400, scroll view right 360, spacing 72 and button width
                    // 200 give offset 112 and a scroll to the right by 312.
                    int offset = appCompatButton.getLeft() - faqSectionsHorizontalScrollView.getRight() + spacing;
                    faqSectionsHorizontalScrollView.smoothScrollBy(appCompatButton.getWidth() + offset, 0);
                } else if (partlyHidden) {
                    // Example: width 200, visible width 150, spacing 72 scroll left by 122.
                    faqSectionsHorizontalScrollView.smoothScrollBy(-(appCompatButton.getWidth() - rect.width() + spacing), 0);
                }
                return;
        }
    }
}
