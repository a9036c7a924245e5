/*
 * Serializable reference holding bound receiver b, owner c, name d, signature e, flag bit f, arity
 * g and the remaining flags h. Equality and hashing cover all seven fields, and toString defers to
 * L_2.i.
 */
package kotlin.jvm.internal;

import java.io.Serializable;

public class a_2 implements n_2, Serializable {
  protected final Object b;
  private final Class c;
  private final String d;
  private final String e;
  private final boolean f;

  private final int g;

  public a_2(int arity, Object boundReceiver, Class owner, String name, String signature, int flags) {
    this.b = boundReceiver;
    this.c = owner;
    this.d = name;
    this.e = signature;
    this.f = (flags & 1) == 1;
    this.g = arity;
    // Bit 0 became f and the rest shifts down, so flags 5 gives f true and h 2.
    this.h = flags >> 1;
  }

  private final int h;
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof a_2)) {
      return false;
    }
    a_2 other = (a_2)o;
    return f == other.f && g == other.g && h == other.h && Intrinsics.c(b, other.b) && Intrinsics.c(c, other.c) && d.equals(other.d) && e
        .equals(other.e);
  }

  @Override
  public int getArity() {
    return g;
  }

  @Override
  public int hashCode() {
    // 1231 and 1237 match Boolean.hashCode, and b and c are allowed to be null.
    return ((((((b != null ? b.hashCode() : 0) * 31 + (c != null ? c.hashCode() : 0)) * 31 + d.hashCode()) * 31 + e.hashCode()) * 31 + (f ? 1231 : 1237)) * 31
        + g) * 31 + h;
  }

  @Override
  public String toString() {
    return L_2.i(this);
  }
}
