/*
 * Carries one SessionService reference, which may be null.
 */
package unnamed

class DataHolder4(val sessionService: SessionService?)
