/*
 * Holds three reflected Method references together and only stores them.
 */
package unnamed

import java.lang.reflect.Method

class ReflectedMethods(
    val firstMethod: Method,
    val secondMethod: Method,
    val thirdMethod: Method
)
