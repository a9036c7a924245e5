/*
 * Abstract ObjectBase subclass whose constructor passes the given object straight to ObjectBase.
 */
package app.core;

public abstract class ObjectBox extends ObjectBase {
    protected ObjectBox(Object obj) {
        super(obj);
    }
}
