/*
 * Passes the context and cancellation cause straight to fa.a.
 */
package kotlinx.coroutines;

import java.util.concurrent.CancellationException;

public final class ea {
   public static final void a(f.c.h context, CancellationException cause) {
      fa.a(context, cause);
   }
}
