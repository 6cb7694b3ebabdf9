/*
 * Holds four values plus a slot id until the s4_2.a_2 callback delivers its map. It then forwards
 * the stored values and that map together to the static p_2.a_2.b.
 */
package callbacks;

import android.content.Context;

import com.my.target.i_2;
import com.my.target.p_2;
import com.my.target.s4_2;

import java.util.Map;

public final class SectionListenerAdapter
        implements s4_2.a_2 {

    public final p_2.a_2 owner;
    public final String slotId;
    public final i_2 config;
    public final Context context;
    public final p_2.b_2 provider;

    public SectionListenerAdapter(p_2.a_2 owner, String slotId, i_2 config, Context context,
                                  p_2.b_2 provider) {
        this.owner = owner;
        this.slotId = slotId;
        this.config = config;
        this.context = context;
        this.provider = provider;
    }

    @Override
    public final void a(Map map) {
        // The call takes context first and slotId next to last, an order different from the
        // constructor's, with the received map last.
        p_2.a_2.b(context, config, owner, provider, slotId, map);
    }
}
