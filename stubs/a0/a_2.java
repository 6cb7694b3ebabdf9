// Stand-in for a Dagger module of the payment SDK (obfuscated name).
package a0;

public class a_2 {
}
