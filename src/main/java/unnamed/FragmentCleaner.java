/*
 * Clears the fragment back stack of the activity host supplied at construction whenever cleanup is
 * called.
 */
package unnamed;

public final class FragmentCleaner {
    public final ActivityHost<?> target;

    public FragmentCleaner(ActivityProvider.Listener listener) {
        this.target = listener;
    }

    public final void cleanup() {
        this.target.fragmentManager.clearBackStack();
    }
}
