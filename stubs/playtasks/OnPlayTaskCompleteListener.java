// Stand-in for Play Core's task listener (obfuscated r8.a_2 in the bundled SDK).
package playtasks;

public interface OnPlayTaskCompleteListener<T> {
    void onComplete(PlayTask<T> task);
}
