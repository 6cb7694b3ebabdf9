// Stand-in for an in-app messaging internal (obfuscated name).
package g5;

public class s_2 {
}
