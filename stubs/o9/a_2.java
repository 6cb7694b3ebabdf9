// Stand-in for Crashlytics' analytics proxy (obfuscated name): a logs events, b receives breadcrumbs, c holds waiting handlers.
package o9;

import java.util.ArrayList;

public class a_2 {
    public q9.a_2 a;
    public q9.d_2 b;
    public final ArrayList<r9.a_2> c = new ArrayList<>();
}
