/*
 * Static forwarders: each method passes its arguments unchanged to the same-named static method of
 * superclass j and returns that result. The class holds no state, so it adds only a second entry
 * point.
 */
package f.h;

/**
 * Being final with only static members, h is never instantiated or subclassed; callers reach j's
 * helpers through it.
 */
public final class h extends j {
   public static int a(int value, int other) {
      return j.a(value, other);
   }

   public static int a(int value, int first, int second) {
      return j.a(value, first, second);
   }

   public static int a(g_2 value, f.g.d_2 other) {
      return j.a(value, other);
   }

   public static long a(long value, long other) {
      return j.a(value, other);
   }

   public static int b(int value, int other) {
      return j.b(value, other);
   }

   public static long b(long value, long other) {
      return j.b(value, other);
   }

   public static e_2 c(int from, int to) {
      return j.c(from, to);
   }

   public static g_2 d(int from, int to) {
      return j.d(from, to);
   }
}
