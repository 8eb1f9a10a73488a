package unnamed;

/**
 * transform returns a plain Object, so callers must cast the result themselves.
 */
public interface Transformer2<T> {
   Object transform(fbsxRYCYQQJor4QuCdG9liZvdKb1 container);
}
