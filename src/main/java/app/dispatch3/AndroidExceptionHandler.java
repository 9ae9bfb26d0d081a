/*
 * Acts as a coroutine exception handler that, only on Android API levels 26 and 27, forwards each
 * uncaught coroutine exception to the thread pre-handler returned by Thread's static
 * getUncaughtExceptionPreHandler, found by reflection. The lookup runs on the first such call, and
 * its outcome, a Method or null, is cached in _preHandler for later calls. On other API levels
 * handleException does nothing.
 */
package app.dispatch3;

import android.os.Build;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class AndroidExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Holds this as a sentinel meaning no lookup has run yet; afterwards it holds the Method or
     * null, so a failed lookup is cached and never retried.
     */
    private volatile Object _preHandler = this;

    public AndroidExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable th) {
        try {
            Method method;
            Thread.UncaughtExceptionHandler handler;
            boolean z;
            int sdkInt = Build.VERSION.SDK_INT;
            if (26 <= sdkInt && sdkInt < 28) {
                z = true;
            } else {
                z = false;
            }
            if (z) {
                Object obj = this._preHandler;
                if (obj != this) {
                    method = (Method) obj;
                } else {
                    try {
                        Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
                        // A method that is not both public and static is treated as absent, which
                        // leaves handler null and the exception unforwarded.
                        if (!Modifier.isPublic(declaredMethod.getModifiers()) || !Modifier.isStatic(declaredMethod.getModifiers())) {
                            declaredMethod = null;
                        }
                        method = declaredMethod;
                    } catch (Throwable unused) {
                        method = null;
                    }
                    this._preHandler = method;
                }
                if (method != null) {
                    Object invoke = method.invoke(null, new Object[0]);
                    if (invoke instanceof Thread.UncaughtExceptionHandler) {
                        handler = (Thread.UncaughtExceptionHandler) invoke;
                    } else {
                        handler = null;
                    }
                } else {
                    handler = null;
                }
                if (handler != null) {
                    handler.uncaughtException(Thread.currentThread(), th);
                }
            }
        } catch (Throwable thrown) {
            // Anything thrown here, including by the pre-handler itself, propagates unchanged
            // through rethrow without being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
