/*
 * Marker interface with no methods, plus a nested factory that creates instances.
 */
package app.factory;

public interface Module {

    interface Factory {
        Module create();
    }
}
