// Stand-in for a Dagger module of the payment SDK (obfuscated name).
package di;

public class l0_2 {
}
