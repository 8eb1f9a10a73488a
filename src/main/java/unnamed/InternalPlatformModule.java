/*
 * Registers a native module named internal.platform exposing a getVersion function; invoking the
 * module itself always returns undefined.
 */
package unnamed;

import java.util.List;

public final class InternalPlatformModule extends NativeModule {
   public InternalPlatformModule() {
      super("internal.platform");
      this.methods.put("getVersion", new GetVersionFunction());
   }

   @Override
   public final ScriptValue invoke(ScriptScope scope, List args) {
      return ScriptValue.UNDEFINED;
   }
}
