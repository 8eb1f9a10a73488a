/*
 * Declares callbacks for the start, normal end and cancellation of an animation.
 */
package unnamed;

public interface AnimationListener {

    void onStart();

    void onAnimationEnd();

    void onAnimationCancel();
}
