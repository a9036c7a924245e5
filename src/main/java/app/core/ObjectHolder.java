/*
 * Abstract ObjectBase subclass whose constructor passes the given object straight to ObjectBase.
 */
package app.core;

public abstract class ObjectHolder extends ObjectBase {
    protected ObjectHolder(Object obj) {
        super(obj);
    }
}
