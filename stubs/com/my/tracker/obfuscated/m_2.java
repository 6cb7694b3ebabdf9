// Stand-in for a myTracker internal (obfuscated name): the tracker core.
package com.my.tracker.obfuscated;

import java.util.Map;

public class m_2 {
    public static void q(m_2 owner) {
    }

    public static void c(m_2 owner, Map params, String name, String value, long time) {
    }
}
