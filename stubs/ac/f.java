// Stand-in for a Dagger module of the payment SDK (obfuscated name).
package ac;

public class f {
}
