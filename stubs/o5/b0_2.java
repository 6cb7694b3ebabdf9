// Stand-in for an event store internal (obfuscated name).
package o5;

public class b0_2 {
    public interface a_2 {
        Object apply(Object value);
    }

    public static final class b_2 {
        public final String a;
        public final String b;

        public b_2(String first, String second) {
            this.a = first;
            this.b = second;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof b_2 && a.equals(((b_2) other).a) && b.equals(((b_2) other).b);
        }

        @Override
        public int hashCode() {
            return a.hashCode() * 31 + b.hashCode();
        }
    }

    public void u(int id, k5.c_2.a_2 reason, String messageId) {
    }
}
