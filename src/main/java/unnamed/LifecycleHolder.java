package unnamed;

@Deprecated
public interface LifecycleHolder extends StateOwner {
    androidx.lifecycle.ukfGzx9lCcDpeLXLSL4XaRWp getLifecycle();
}
