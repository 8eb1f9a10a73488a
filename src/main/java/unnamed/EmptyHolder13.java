/*
 * Declares a final class with no fields, members or behaviour.
 */
package unnamed;

public final class EmptyHolder13 {}
