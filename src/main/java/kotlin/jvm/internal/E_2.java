/*
 * Concrete D_2 whose q passes both the receiver and the varargs to d().call.
 */
package kotlin.jvm.internal;

public class E_2 extends D_2 {
  public E_2(Class owner, String name, String signature, int flags) {
    super(owner, name, signature, flags);
  }

  @Override
  public Object q(Object receiver, Object varargs) {
    return d().call(receiver, varargs);
  }
}
