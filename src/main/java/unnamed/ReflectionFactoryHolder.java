package unnamed;

public final class ReflectionFactoryHolder {

    public static final ReflectionFactoryBase reflectionFactory;
    public static final ValueFilter[] EMPTY_KCLASSES;

    public static KClassRef getOrCreateKotlinClass(Class jClass) {
        // Builds a new wrapper on every call; nothing is cached.
        return new KClassRef(jClass);
    }

    static {
        ReflectionFactoryBase factory = null;
        try {
            // Uses full Kotlin reflection when that class can be loaded and cast; otherwise falls
            // back to the base factory.
            factory = (ReflectionFactoryBase) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        }
        catch (ClassCastException|ClassNotFoundException|InstantiationException|IllegalAccessException e) {
        }
        if (factory == null) {
            factory = new ReflectionFactoryBase();
        }
        reflectionFactory = factory;
        EMPTY_KCLASSES = new ValueFilter[0];
    }
}
