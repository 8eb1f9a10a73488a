/*
 * Subclass of the nested listener type that adds no members.
 */
package unnamed;

public final class EmptyTransitionListener extends QtOmu8eQto7WWQkYr.SkGhdaWEKaWfcqtwESGtUicNna
{
}
