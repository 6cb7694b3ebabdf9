// Stand-in for a Dagger module of the payment SDK (obfuscated name).
package ae;

public class x_2 {
}
