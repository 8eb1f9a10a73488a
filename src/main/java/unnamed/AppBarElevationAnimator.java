/*
 * Builds a state-list animator that animates a view's elevation between zero and a given value
 * according to its enabled, liftable and lifted states, then installs it on the view.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.view.View;

import ru.avapeter.selfservice.R;

public final class AppBarElevationAnimator {
    public static final int[] stateListAnimatorAttrs = {android.R.attr.stateListAnimator};

    public static void applyElevationAnimator(View view, float initialElevation) {
        int integer = view.getResources().getInteger(R.integer.app_bar_elevation_anim_duration);
        StateListAnimator stateListAnimator = new StateListAnimator();
        // A negative attribute id means that state must be absent, so this set matches an enabled,
        // liftable view that is not lifted, which animates to zero elevation.
        int[] stateSets = {android.R.attr.state_enabled, R.attr.state_liftable, -R.attr.state_lifted};
        stateListAnimator.addState(stateSets, ObjectAnimator.ofFloat(view, "elevation", new float[]{0.0f}).setDuration((long) integer));
        // Added after the first set because the first matching state set wins; any other enabled
        // view animates to the initial elevation.
        stateListAnimator.addState(new int[]{android.R.attr.state_enabled}, ObjectAnimator.ofFloat(view, "elevation", new float[]{initialElevation}).setDuration((long) integer));
        // The empty state set matches every remaining state, such as disabled, and drops elevation
        // to zero at once.
        stateListAnimator.addState(new int[0], ObjectAnimator.ofFloat(view, "elevation", new float[]{0.0f}).setDuration(0));
        view.setStateListAnimator(stateListAnimator);
    }
}
