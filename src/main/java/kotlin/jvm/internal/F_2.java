/*
 * Base class that adds a synthetic-property flag to f_2's bound receiver, owner, name and
 * signature. Equality, hashing and toString all rely on those values and on the result of
 * compute().
 */
package kotlin.jvm.internal;

public abstract class F_2 extends f_2 implements kotlin.reflect.k_2 {
  private final boolean b;

  public F_2() {
    b = false;
  }

  public F_2(Object receiver, Class owner, String name, String signature, int flags) {
    super(receiver, owner, name, signature, (flags & 1) == 1);
    // Bit 0 of flags goes to the superclass as a boolean, and bit 1 sets b. So flags 3 sets both,
    // while flags 2 sets only b.
    b = (flags & 2) == 2;
  }

  @Override
  public kotlin.reflect.c_2 compute() {
    if (b) {
      return this;
    }
    return super.compute();
  }

  @Override
  protected kotlin.reflect.k_2 getReflected() {
    // With b set there is nothing to reflect, so compute returns this and getReflected throws.
    if (b) {
      throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties");
    }
    return (kotlin.reflect.k_2)super.getReflected();
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (other instanceof F_2) {
      F_2 that = (F_2)other;
      return getOwner().equals(that.getOwner())
          && getName().equals(that.getName())
          && getSignature().equals(that.getSignature())
          && Intrinsics.c(getBoundReceiver(), that.getBoundReceiver());
    }
    // A k_2 that is not an F_2 is compared against this object's computed result instead.
    if (other instanceof kotlin.reflect.k_2) {
      return other.equals(compute());
    }
    return false;
  }

  @Override
  public int hashCode() {
    return (getOwner().hashCode() * 31 + getName().hashCode()) * 31 + getSignature().hashCode();
  }

  @Override
  public String toString() {
    kotlin.reflect.c_2 reflected = compute();
    if (reflected != this) {
      return reflected.toString();
    }
    return "property " + getName() + " (Kotlin reflection is not available)";
  }
}
