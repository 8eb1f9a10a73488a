/*
 * Holds one DecisionRepository, exposed read-only as state.
 */
package unnamed

class ViewStateHolder(val state: DecisionRepository)
