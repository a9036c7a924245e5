/*
 * Static entry point that forwards every call to one shared factory a, chosen once at class
 * initialization. It uses a ReflectionFactoryImpl instance if one can be created and cast to M_2,
 * and a plain M_2 otherwise.
 */
package kotlin.jvm.internal;

import app.reflect.ReflectionFactoryImpl;

public class L_2 {
  private static final M_2 a;
  private static final kotlin.reflect.d_2[] b;

  public static kotlin.reflect.g_2 a(o_2 function) {
    return a.a(function);
  }

  public static kotlin.reflect.d_2 b(Class javaClass) {
    return a.b(javaClass);
  }

  /**
   * Same as d, but with an empty module name.
   */
  public static kotlin.reflect.f_2 c(Class javaClass) {
    return a.c(javaClass, "");
  }

  public static kotlin.reflect.f_2 d(Class javaClass, String moduleName) {
    return a.c(javaClass, moduleName);
  }

  public static kotlin.reflect.i_2 e(v propertyReference) {
    return a.d(propertyReference);
  }

  public static kotlin.reflect.l_2 f(z_2 mutablePropertyReference) {
    return a.e(mutablePropertyReference);
  }

  public static kotlin.reflect.m_2 g(B_2 propertyReference) {
    return a.f(propertyReference);
  }

  public static kotlin.reflect.n_2 h(D_2 propertyReference) {
    return a.g(propertyReference);
  }

  public static String i(n_2 function) {
    return a.h(function);
  }

  public static String j(t_2 property) {
    return a.i(property);
  }

  static {
    M_2 factory = null;
    try {
      if (false) {
        throw (ClassNotFoundException)null;
      }
      // newInstance needs an accessible no-argument constructor. An instantiation or access
      // failure, or a created object that is not an M_2, leaves factory null, so the fallback
      // below is used instead of an exception.
      factory = (M_2)ReflectionFactoryImpl.class.newInstance();
    }
    catch (ClassCastException e) {
    }
    catch (ClassNotFoundException e) {
    }
    catch (InstantiationException e) {
    }
    catch (IllegalAccessException e) {
    }
    a = factory != null ? factory : new M_2();
    b = new kotlin.reflect.d_2[0];
  }
}
