// Stand-in for Crashlytics' breadcrumb receiver (obfuscated name).
package q9;

import java.util.ArrayList;

public class d_2 {
    public final ArrayList<r9.a_2> handlers = new ArrayList<>();

    public void a(r9.a_2 handler) {
        handlers.add(handler);
    }
}
