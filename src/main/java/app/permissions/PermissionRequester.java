/*
 * One method takes an Activity, a no-argument callback and a callback that receives an Exception.
 */
package app.permissions;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface PermissionRequester {
    void request(Activity activity, Function0<Unit> callback, Function1<? super Exception, Unit> resultCallback);
}
