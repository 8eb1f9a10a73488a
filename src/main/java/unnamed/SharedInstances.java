/*
 * Holds one static FirstInstance and one static SecondInstance, both created when the class
 * initializes.
 */
package unnamed;

public final class SharedInstances {
    public static final FirstInstance firstInstance =  new FirstInstance();    public static final SecondInstance secondInstance =  new SecondInstance();}
