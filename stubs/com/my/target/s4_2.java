// Stand-in for a myTarget internal (obfuscated name): a_2 receives loaded sections by name.
package com.my.target;

import java.util.Map;

public class s4_2 {
    public interface a_2 {
        void a(Map map);
    }
}
