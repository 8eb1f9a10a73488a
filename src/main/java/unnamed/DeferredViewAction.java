/*
 * Runs one of three UI actions chosen by kind. Kind 0 pushes a stored state and reason into a
 * ConnectionStateHolder. Kind 1 finishes an animated checkbox: it activates and disables it, shows
 * the given description in body colour, and fades both views in. Any other kind scrolls a
 * horizontal scroll view so that a partly hidden child comes into view. Target and payload are
 * cast according to kind, so the kind must match the objects passed to the constructor, or the
 * cast throws.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import ru.avapeter.selfservice.R;
import ru.syrivel.lk.common.view.custom.AnimatedCheckBoxView;
import ru.syrivel.lk.faq.sections.view.compound.FaqSectionsHorizontalScrollView;
import ru.syrivel.lk.feedback.view.CustomCheckBox;

public final class DeferredViewAction implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DeferredViewAction(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        Object argument = this.payload;
        // The default branch handles every kind other than 0 and 1.
        switch (this.kind) {
            default: {
                FaqSectionsHorizontalScrollView scrollView = (FaqSectionsHorizontalScrollView)this.target;
                View child = (View)argument;
                int flags = FaqSectionsHorizontalScrollView.NO_FLAGS;
                Intrinsics.checkNotNullParameter("this$0", (Object)scrollView);
                Intrinsics.checkNotNullParameter("$child", (Object)child);
                Rect rect = new Rect();
                child.getLocalVisibleRect(rect);
                // hiddenWidth is the part of the child clipped by the scroll view; a fully visible
                // child gives 0, and nothing scrolls.
                int hiddenWidth = child.getWidth() - rect.width();
                // Scroll the partly hidden child into view, with a margin of three times 8dp.
                if (hiddenWidth > 0) {
                    // A visible rect starting at left 0 means the clipped part is on the right, so
                    // the view scrolls forward; otherwise the distance is negated to scroll back.
                    int scrollsForward = rect.left == 0 ? 1 : 0;
                    // Example: a 200px child with 150px visible gives a hiddenWidth of 50; if
                    // dpToPx returns 16 for 8dp, the distance is 50 + 16 * 3 = 98px.
                    int distance = hiddenWidth + ViewExtensionsKt.dpToPx(child, 8) * 3;
                    boolean backwards = scrollsForward == 0;
                    if (backwards) {
                        distance = - distance;
                    }
                    scrollView.smoothScrollBy(distance, 0);
                    return;
                }
                return;
            }
            case 1: {
                AnimatedCheckBoxView animatedCheckBoxView = (AnimatedCheckBoxView)this.target;
                String description = (String)argument;
                int styleAttr = AnimatedCheckBoxView.defaultStyleAttr;
                Intrinsics.checkNotNullParameter("this$0", (Object)animatedCheckBoxView);
                Intrinsics.checkNotNullParameter("$finishTextDescriptionAfterAnimation", description);
                ((CustomCheckBox)animatedCheckBoxView.findViewCached(R.id.animatedCheckBox)).setActivated(true);
                ((CustomCheckBox)animatedCheckBoxView.findViewCached(R.id.animatedCheckBox)).setEnabled(false);
                ((AppCompatTextView)animatedCheckBoxView.findViewCached(R.id.animatedCheckBoxDescriptionTextView)).setText(description);
                ((AppCompatTextView)animatedCheckBoxView.findViewCached(R.id.animatedCheckBoxDescriptionTextView)).setTextColor(ViewExtensionsKt.getColor(animatedCheckBoxView, R.color.text_body));
                // The same view variable is reused for the checkbox and then the description, and
                // each fades in over 250 ms.
                View view = (CustomCheckBox)animatedCheckBoxView.findViewCached(R.id.animatedCheckBox);
                Intrinsics.checkParameterIsNotNull("animatedCheckBox", (Object)view);
                ViewExtensionsKt.fadeIn((View)view, 250L);
                view = (AppCompatTextView)animatedCheckBoxView.findViewCached(R.id.animatedCheckBoxDescriptionTextView);
                Intrinsics.checkParameterIsNotNull("animatedCheckBoxDescriptionTextView", (Object)view);
                ViewExtensionsKt.fadeIn(view, 250L);
                return;
            }
            case 0: {
                ConnectionStateHolder connectionStateHolder = (ConnectionStateHolder)this.target;
                ConnectionStateArgs connectionStateArgs = (ConnectionStateArgs)argument;
                connectionStateHolder.getClass();
                // Forwards the state and reason from the payload; the getClass call above only
                // serves as a null check on the holder.
                connectionStateHolder.updateState(connectionStateArgs.state, connectionStateArgs.reason);
                return;
            }
        }
    }
}
