/*
 * A runtime-retained method annotation giving an HTTP method name, an optional relative path that
 * defaults to empty, and whether the request carries a body.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface HttpMethodRoute {
  String method();

  String path() default "";

  boolean hasBody() default false;
}
