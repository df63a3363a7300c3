/*
 * Static forwarders that build or consume h sequences. Each method passes its arguments unchanged
 * to a static method of q, m or u and returns the result, keeping no state.
 */
package f.j;

import java.util.Iterator;
import java.util.List;

public final class k extends u {
   public static <T> h<T> a(T seed, f.f.a.l<? super T, ? extends T> nextFunction) {
      return q.a(seed, nextFunction);
   }

   public static <T> h<T> a(Iterator<? extends T> iterator) {
      return q.a(iterator);
   }

   /**
    * The block takes a j receiver and an f.c.f_2 argument; it is handed straight to m.b, which
    * builds the sequence.
    */
   public static <T> h<T> b(f.f.a.p<? super j<? super T>, ? super f.c.f_2<? super f.s>, ? extends Object> block) {
      return m.b(block);
   }

   public static <T, R> h<R> b(h<? extends T> source, f.f.a.l<? super T, ? extends R> transform) {
      return u.b(source, transform);
   }

   public static <T> Iterable<T> b(h<? extends T> source) {
      return u.b(source);
   }

   public static <T> T d(h<? extends T> source) {
      return u.d(source);
   }

   public static <T> List<T> e(h<? extends T> source) {
      return u.e(source);
   }
}
