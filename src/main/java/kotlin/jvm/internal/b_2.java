/*
 * Read-only iterator over an array that walks index c from 0 up to the array's length; remove
 * always throws.
 */
package kotlin.jvm.internal;

import app.markers.IteratorMarker;
import java.util.Iterator;
import java.util.NoSuchElementException;

final class b_2 implements Iterator, IteratorMarker {
  private final Object[] b;

  public b_2(Object[] array) {
    Intrinsics.checkNotNullParameter(array, "array");
    this.b = array;
  }

  private int c;

  @Override
  public boolean hasNext() {
    return c < b.length;
  }

  @Override
  public Object next() {
    try {
      Object result = b[c++];
      return result;
    } catch (ArrayIndexOutOfBoundsException e) {
      // Undo the increment so a failing next() leaves c at the length and hasNext stays false.
      c--;
      throw new NoSuchElementException(e.getMessage());
    }
  }

  @Override
  public void remove() {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }
}
