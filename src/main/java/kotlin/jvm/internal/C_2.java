/*
 * Subclass of B_2 whose get(receiver) calls d().call(receiver). The receiver-based constructor
 * takes the owner from the receiver's i() and passes flags 0 for a d_2 receiver, otherwise 1.
 */
package kotlin.jvm.internal;

public class C_2 extends B_2 {
  public C_2(kotlin.reflect.f_2 receiver, String name, String signature) {
    super(
        f_2.NO_RECEIVER,
        ((h_2)receiver).i(),
        name,
        signature,
        receiver instanceof kotlin.reflect.d_2 ? 0 : 1);
  }

  public C_2(Class owner, String name, String signature, int flags) {
    super(f_2.NO_RECEIVER, owner, name, signature, flags);
  }

  @Override
  public Object get(Object receiver) {
    return d().call(receiver);
  }
}
