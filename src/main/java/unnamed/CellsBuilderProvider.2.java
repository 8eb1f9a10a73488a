/*
 * Singleton provider whose get builds a new CellsBuilder on every call.
 */
package unnamed;

public final class CellsBuilderProvider implements Provider
{
    public static final CellsBuilderProvider INSTANCE;
    
    static {
        INSTANCE = new CellsBuilderProvider();
    }
    
    @Override
    public final Object get() {
        return new CellsBuilder();
    }
}
