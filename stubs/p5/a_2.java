// Stand-in for a guard internal (obfuscated name); a_3 runs work.
package p5;

public class a_2 {
    public interface a_3 {
        Object execute();
    }
}
