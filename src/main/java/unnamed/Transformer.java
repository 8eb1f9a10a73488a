package unnamed;

public interface Transformer<I, O> {
    O apply(I input);
}
