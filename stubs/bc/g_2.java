// Stand-in for a Dagger module of the payment SDK (obfuscated name).
package bc;

public class g_2 {
}
