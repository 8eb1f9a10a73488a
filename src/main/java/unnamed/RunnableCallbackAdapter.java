/*
 * Adapts a Runnable to a transition listener so the runnable runs each time a transition it is
 * registered on reports its end. Start, cancel, pause and resume are ignored.
 */
package unnamed;

import androidx.transition.Transition;

public final class RunnableCallbackAdapter implements Transition.TransitionListener {
    public final Runnable runnable;

    public RunnableCallbackAdapter(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        this.runnable.run();
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
