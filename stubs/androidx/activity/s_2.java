// Stand-in for a Dagger module of the payment SDK (under an obfuscated androidx name).
package androidx.activity;

public class s_2 {
}
