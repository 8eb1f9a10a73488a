package unnamed;

import kotlin.jvm.functions.Function0;

/** A function of no arguments that Java classes implement (kotlin's Function0). */
public interface NullaryFunction extends Function0 {
}
