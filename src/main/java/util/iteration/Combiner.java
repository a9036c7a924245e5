/*
 * Merges two objects into one; Iterations uses it to choose the next input.
 */
package util.iteration;

public interface Combiner {
    Object combine(Object obj, Object obj2);
}
