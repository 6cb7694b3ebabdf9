// Stand-in for Firebase's component factory (obfuscated name).
package n9;

public interface d_2 {
    Object a(p_2 container);
}
