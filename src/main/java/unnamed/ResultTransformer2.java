package unnamed;

public interface ResultTransformer2 {
    /**
     * Combines a callback and a contract into an ActivityResultLauncher.
     */
    ActivityResultLauncher transform(ValueConsumer callback, ActivityContract activityContract);
}
