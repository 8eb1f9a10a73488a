package unnamed;

/**
 * Replaces a default value when installed (ViewReflector.cachedInstance holds the main-thread
 * scheduler hook that AndroidSchedulers applies).
 */
public interface HookFunction {
    Object apply(Object value) throws Exception;
}
