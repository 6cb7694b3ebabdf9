// Stand-in for a Dagger scope module of the payment SDK (obfuscated name).
package t3;

public class f {
}
