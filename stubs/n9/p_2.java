// Stand-in for Firebase's component container (obfuscated name).
package n9;

public class p_2 {
}
