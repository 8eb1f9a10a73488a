/*
 * Turns a raw flag value into a Boolean by matching it against the true and false patterns in
 * BooleanPatterns. When neither matches, it logs an error under the PhenotypeFlag tag and returns
 * null.
 */
package unnamed;

import android.util.Log;

import javax.annotation.Nullable;

public final class BooleanFlagParser
  extends CounterHolder
{
  public BooleanFlagParser(FlagBuilder flagBuilder, String name, Boolean defaultValue)
  {
    super(flagBuilder, name, defaultValue);
  }
  
  @Override
  @Nullable
  public final Object parse(Object rawValue)
  {
    // The true pattern is tried first, so input that matches both patterns yields true.
    if (BooleanPatterns.TRUE_PATTERN.matcher((CharSequence)rawValue).matches()) {
      return Boolean.valueOf(true);
    }
    if (BooleanPatterns.FALSE_PATTERN.matcher((CharSequence)rawValue).matches()) {
      return Boolean.valueOf(false);
    }
    rawValue = (String)rawValue;
    Log.e("PhenotypeFlag", new StringBuilder(29 + String.valueOf(rawValue).length() + String.valueOf( this.value).length()).append("Invalid boolean value for ").append( this.value).append(": ").append(rawValue).toString());
    return null;
  }
}
