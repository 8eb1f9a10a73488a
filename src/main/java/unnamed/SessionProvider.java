/*
 * Contract for clearing the session, fetching a title asynchronously, and reporting a user agent.
 */
package unnamed;

public interface SessionProvider {
    void clearSession();

    AsyncResult<String> fetchTitle();

    String getUserAgent();
}
