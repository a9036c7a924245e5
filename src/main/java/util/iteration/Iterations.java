package util.iteration;

import java.io.IOException;

public abstract class Iterations {
    // Applies the function, letting the combiner choose the next input, until it yields null or the attempts run out.
    public static Object repeatUntilNull(int i, Object obj, IoFunction function, Combiner combiner) throws IOException {
        // With fewer than one attempt the function still runs once and its result is returned
        // directly.
        if (i < 1) {
            return function.apply(obj);
        }
        Object obj2;
        do {
            obj2 = function.apply(obj);
            obj = combiner.combine(obj, obj2);
            if (obj == null) {
                break;
            }
            i--;
        } while (i >= 1);
        // Returns the last function result, not the combined value; e.g. i=3 runs the function at
        // most three times.
        return obj2;
    }
}
