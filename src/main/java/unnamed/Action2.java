package unnamed;

/**
 * A simple callback that takes no parameters and returns void.
 */
public interface Action2 {

    /**
     * Returns nothing, so failures can only surface as thrown exceptions.
     */
    void perform();
}
