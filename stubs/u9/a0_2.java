// Stand-in for the Crashlytics report model (obfuscated name): c_2 is a key/value attribute.
package u9;

public abstract class a0_2 {
    public static final class c_2 {
        private final String key;
        public final String value;

        public c_2(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String a() {
            return key;
        }
    }
}
