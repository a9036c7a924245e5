/*
 * Wraps one Object, set once at construction and returned by getValue.
 */
package ui.accessibility;

public class ValueHolder {
    private final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return this.value;
    }
}
