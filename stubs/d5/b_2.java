// Stand-in for an event store internal (obfuscated name).
package d5;

public class b_2 {
}
