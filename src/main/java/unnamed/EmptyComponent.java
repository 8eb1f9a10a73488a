/*
 * Subclass of LocationCallbackStub that adds no members or overrides.
 */
package unnamed;

public final class EmptyComponent extends LocationCallbackStub {}
