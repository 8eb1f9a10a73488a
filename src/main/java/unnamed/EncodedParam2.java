/*
 * Runtime-retained parameter annotation carrying an encoding name, which defaults to binary, and
 * an optional value, so reflection can read both.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedParam2 {
    String encoding() default "binary";

    String value() default "";
}
