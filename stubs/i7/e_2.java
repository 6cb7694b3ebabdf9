// Stand-in for a Dagger module of the payment SDK (obfuscated name).
package i7;

public class e_2 {
}
