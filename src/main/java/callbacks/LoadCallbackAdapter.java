/*
 * Captures seven values at construction and keeps them until the p_2.b_2 callback fires. When it
 * fires, all seven are handed, together with the callback's two arguments, to the static k_2.c.
 */
package callbacks;

import android.content.Context;

import com.my.target.k_2;
import com.my.target.o_2;
import com.my.target.p_2;
import com.my.target.w4_2;
import com.my.target.w6_2;

import java.util.ArrayList;
import java.util.List;

public final class LoadCallbackAdapter
        implements p_2.b_2 {

    public final k_2 engine;
    public final k_2.b_2 listener;
    public final w4_2 section;
    public final List items;
    public final p_2 provider;
    public final Context context;
    public final w6_2 settings;

    /**
     * items is stored as a List, but the constructor accepts only an ArrayList.
     */
    public LoadCallbackAdapter(k_2 engine, k_2.b_2 listener, w4_2 section, ArrayList items,
                               p_2 provider, Context context, w6_2 settings) {
        this.engine = engine;
        this.listener = listener;
        this.section = section;
        this.items = items;
        this.provider = provider;
        this.context = context;
        this.settings = settings;
    }

    @Override
    public final void a(o_2 itemError, String fallbackAd) {
        // Argument order matters. The stored values come first, in constructor order, and the
        // callback's object and string come last.
        k_2.c(engine, listener, section, items, provider, context, settings, itemError, fallbackAd);
    }
}
