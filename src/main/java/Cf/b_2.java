/*
 * Immutable pair of an a_2 clock and a Map, handed to f_2 callers through e() and h(). The
 * constructor rejects each null with a message naming the field, so later methods can dereference
 * both fields without checks.
 */
package Cf;

import java.util.Map;

import Ff.a_2;

final class b_2 extends f_2 {

  private final a_2 clock;

  private final Map values;

  b_2(a_2 clock, Map values) {
    if (clock == null) {
      throw new NullPointerException("Null clock");
    }
    this.clock = clock;
    if (values == null) {
      throw new NullPointerException("Null values");
    }
    this.values = values;
  }

  @Override
  a_2 e() {
    return clock;
  }

  @Override
  Map h() {
    return values;
  }

  @Override
  public String toString() {
    return "SchedulerConfig{clock=" + clock + ", values=" + values + "}";
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof f_2) {
      f_2 that = (f_2) obj;
      // Compares through that.e() and that.h(), so any f_2 with equal parts matches, not only
      // another b_2; hashCode mixes the same two parts, keeping equal objects' hashes equal.
      return this.clock.equals(that.e())
          && this.values.equals(that.h());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= clock.hashCode();
    h$ *= 1000003;
    h$ ^= values.hashCode();
    return h$;
  }
}
