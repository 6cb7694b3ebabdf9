// Stand-in for a Dagger module of the payment SDK (obfuscated name).
package a;

public class b_2 {
}
