package app.theme;

import m0.M_2;

public abstract class ShapeDefaults {
    private static final M_2 shapes;

    public static final M_2 getShapes() {
        return shapes;
    }

    static {
        // Three M_2 arguments built from 16, 24 and 48, in constructor order.
        shapes = new M_2(i0.h_2.c(s1.h_2.h(16)), i0.h_2.c(s1.h_2.h(24)), i0.h_2.c(s1.h_2.h(48)));
    }
}
