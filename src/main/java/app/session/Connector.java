/*
 * Declares connecting a handle to a result, where the handle resolves requests and reports status.
 */
package app.session;

public interface Connector {
    Result connect(Handle handle);

    interface Handle {
        Result resolve(Request request);

        Status getStatus();

        Session call();

        Request getRequest();
    }
}
