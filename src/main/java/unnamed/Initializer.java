package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Creates a component and declares the initializers it depends on.
 *
 * @param <T> The type of the created instance
 */
public interface Initializer<T> {

    /** @return An instance of T */
    T create(Context context);

    /** @return A list of {@link Initializer}s that this {@link Initializer} depends on */
    List<Class<? extends Initializer<?>>> dependencies();
}
