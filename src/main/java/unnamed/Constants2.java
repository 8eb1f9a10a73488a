/*
 * Empty final class with no members, holding nothing.
 */
package unnamed;

public final class Constants2 {}
