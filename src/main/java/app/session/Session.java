/*
 * Declares a cancellable, cloneable session, plus a factory creating sessions from requests.
 */
package app.session;

public interface Session extends Cloneable {
    Result getQueue();
    void cancel();
    Request getConfig();
    void setListener(Listener listener);
    boolean isActive();

    interface Factory {
        Session create(Request request);
    }
}
