/*
 * Offers a null-safe blank check; the static block compiles a placeholder pattern without storing
 * it.
 */
package unnamed;

import java.util.regex.Pattern;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

public final class Strings {
   static {
      Pattern.compile("\\$\\{(.*?)\\}");
   }

   @EnsuresNonNullIf(
      expression = {"#1"},
      result = false
   )
   public static boolean isBlankOrNull(String value) {
      // Null, empty and whitespace-only strings count as blank: "  " gives true, " a " gives
      // false. A false result guarantees the argument is non-null.
      Boolean result;
      if (value != null && !value.trim().isEmpty()) {
         result = Boolean.FALSE;
      } else {
         result = Boolean.TRUE;
      }

      return result.booleanValue();
   }
}
