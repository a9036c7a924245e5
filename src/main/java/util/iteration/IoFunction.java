/*
 * One-argument function that may throw IOException, applied repeatedly by Iterations.
 */
package util.iteration;

import java.io.IOException;

public interface IoFunction {
    Object apply(Object value) throws IOException;
}
