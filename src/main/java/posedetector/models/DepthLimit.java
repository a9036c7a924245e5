/*
 * A value object holding a down float and an up float, with equality, hashing and text all built
 * from both.
 */
package posedetector.models;

public final class DepthLimit {

    private float down;
    private float up;

    public DepthLimit(float down, float up) {
        this.down = down;
        this.up = up;
    }

    public final float getDown() {
        return this.down;
    }

    public final float getUp() {
        return this.up;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DepthLimit)) {
            return false;
        }
        DepthLimit depthLimit = (DepthLimit) other;
        // Float.compare counts NaN as equal to NaN and 0.0f as unequal to -0.0f, which differs
        // from ==.
        return Float.compare(this.down, depthLimit.down) == 0 && Float.compare(this.up, depthLimit.up) == 0;
    }

    @Override
    public int hashCode() {
        // Float.hashCode uses the same bits that Float.compare checks, so limits that are equal
        // always hash alike.
        return (Float.hashCode(this.down) * 31) + Float.hashCode(this.up);
    }

    @Override
    public String toString() {
        return "DepthLimit(down=" + this.down + ", up=" + this.up + ")";
    }
}
