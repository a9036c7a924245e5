/*
 * Fallback factory: the reference methods hand back their argument unchanged, b and c wrap the
 * class in a new i_2 or y_2, and h and i build a readable name for a function.
 */
package kotlin.jvm.internal;

public class M_2 {
  public kotlin.reflect.g_2 a(o_2 function) {
    return function;
  }

  public kotlin.reflect.d_2 b(Class javaClass) {
    return new i_2(javaClass);
  }

  public kotlin.reflect.f_2 c(Class javaClass, String moduleName) {
    return new y_2(javaClass, moduleName);
  }

  public kotlin.reflect.i_2 d(v propertyReference) {
    return propertyReference;
  }

  public kotlin.reflect.l_2 e(z_2 mutablePropertyReference) {
    return mutablePropertyReference;
  }

  public kotlin.reflect.m_2 f(B_2 propertyReference) {
    return propertyReference;
  }

  public kotlin.reflect.n_2 g(D_2 propertyReference) {
    return propertyReference;
  }

  public String h(n_2 function) {
    // Takes the first directly implemented generic interface, so the class must implement at least
    // one. For example, kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> becomes
    // Function1<java.lang.String, kotlin.Unit>, while other prefixes are kept.
    String functionString = function.getClass().getGenericInterfaces()[0].toString();
    String notImplementedString = "kotlin.jvm.functions.";
    if (functionString.startsWith(notImplementedString)) {
      functionString = functionString.substring(notImplementedString.length());
    }
    return functionString;
  }

  public String i(t_2 property) {
    return h(property);
  }
}
