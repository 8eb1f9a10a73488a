package unnamed;

import kotlin.jvm.functions.Function1;

/** A function of one argument that Java classes implement (kotlin's Function1). */
public interface UnaryFunction extends Function1 {
}
