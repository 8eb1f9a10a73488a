package unnamed;

/**
 * Extends ToggleBase with a nested callback that receives the new toggled state.
 */
public interface ToggleAware extends ToggleBase {

  interface ToggleListener {
    void onToggled(boolean toggled);
  }

}
