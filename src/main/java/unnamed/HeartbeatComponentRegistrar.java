/*
 * Builds the heartbeat object from a DependencyContainer and offers a helper that appends an int
 * and a string to a builder.
 */
package unnamed;

import android.content.Context;

public final class HeartbeatComponentRegistrar implements ObjectProvider2 {

  @Override
  public Object create(DependencyContainer container) {
    return new com.google.firebase.heartbeatinfo.S0pL2XZBZA4(
        container.getInstance(Context.class),
        container.getInstance(AppContextHolder2.class).getContext(),
        container.setOf(Plugin2.class),
        container.findProvider(PackageNameProvider.class));
  }

  /**
   * Mutates the passed builder and returns its whole contents, for example "a" with 1 and "b"
   * gives "a1b".
   */
  public static String appendPair(StringBuilder appendPair, int first, String second) {
    appendPair.append(first);
    appendPair.append(second);
    return appendPair.toString();
  }
}
