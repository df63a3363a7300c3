/*
 * Returns whatever e_2.a builds from the given g_2 source.
 */
package kotlinx.coroutines.a;

public final class d_2 {
   public static final <T> j<T> a(g_2<T> source) {
      return e_2.a(source);
   }
}
