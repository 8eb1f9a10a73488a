/*
 * Deprecated, empty final subclass of StubBase that adds no members.
 */
package unnamed;

@Deprecated
public final class DeprecatedStub extends StubBase {

}
