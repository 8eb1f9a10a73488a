package unnamed;

import java.util.Random;

public final class NullRandomSupplier implements NullableSupplier {
    @Override
    public final Object get() {
        // Reading the shared random initializes its holder class
        Random random = SharedRandom.random;
        // Always returns null, whatever the random state.
        return null;
    }
}
