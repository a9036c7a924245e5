/*
 * Abstract base whose invoke(receiver, varargs) forwards to q, which subclasses such as E_2
 * supply. computeReflected goes through L_2.h, which returns this object itself when the fallback
 * M_2 factory is in use.
 */
package kotlin.jvm.internal;

public abstract class D_2 extends F_2 implements kotlin.reflect.n_2 {
  public D_2() {
  }

  public D_2(Class owner, String name, String signature, int flags) {
    super(kotlin.jvm.internal.f_2.NO_RECEIVER, owner, name, signature, flags);
  }

  @Override
  public kotlin.reflect.n_2.a_2 d() {
    return ((kotlin.reflect.n_2)getReflected()).d();
  }

  @Override
  protected kotlin.reflect.c_2 computeReflected() {
    return L_2.h(this);
  }

  @Override
  public Object invoke(Object receiver, Object varargs) {
    return q(receiver, varargs);
  }
}
