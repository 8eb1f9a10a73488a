package unnamed;

/**
 * Runs the runnable only when a transition ends. Start, cancel, pause and resume are ignored.
 */
public final class RunnableCallbackAdapter implements Transition.TransitionListener {
    public final Runnable runnable;

    public RunnableCallbackAdapter(androidx.fragment.app.QTnAS2VLWKvQX3c7psg2cCQUPf runnable) {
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
    public void onTransitionCancel() {
    }

    @Override
    public void onTransitionPause() {
    }

    @Override
    public void onTransitionResume() {
    }
}
