/*
 * Receives the six lifecycle events, and each method gets the StateOwner involved.
 */
package unnamed;

public interface LifecycleCallbacks extends MarkerInterface {
    void onCreate(StateOwner owner);

    void onDestroy(StateOwner owner);

    void onPause(StateOwner owner);

    void onResume(StateOwner owner);

    void onStart(StateOwner owner);

    void onStop(StateOwner owner);
}
