package unnamed;

/**
 * Base of Defaults; Defaults calls no member of it.
 */
public abstract class BaseDefaults {
}
