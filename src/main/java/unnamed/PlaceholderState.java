/*
 * A final subclass of ResourcesStub that adds no members.
 */
package unnamed;

public final class PlaceholderState extends ResourcesStub {}
