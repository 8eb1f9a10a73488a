package unnamed;

import android.view.View;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

// (The merged library kinds 0 = a Firebase-components lazy set add and 1 = a call-SDK client step were dropped: no app code uses them.)
public final class TaskRunnable3 implements Runnable {

    // selects which of the bundled tasks this runnable performs
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskRunnable3(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Every kind hides the rating container.
        switch (kind) {
            default: {
                View ratingContainer = (View) this.target;
                Function0 onAnimationEnd = (Function0) this.argument;
                Intrinsics.checkNotNullParameter(ratingContainer, "$ratingContainer");
                Intrinsics.checkNotNullParameter(onAnimationEnd, "$onAnimationEnd");
                // The view is hidden first, then alpha reset to 1 so it is not left faded when
                // shown again.
                ViewUtils2.INSTANCE.setGone(ratingContainer);
                ratingContainer.setAlpha(1f);
                onAnimationEnd.invoke();
                break;
            }
        }
    }
}
