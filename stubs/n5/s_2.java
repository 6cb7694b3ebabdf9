// Stand-in for an in-app messaging internal (obfuscated name): b lists, c records.
package n5;

import java.util.List;

public class s_2 {
    public interface Store {
        List I();
    }

    public interface Recorder {
        void b(g5.s_2 campaign, int value);
    }

    public final Store b;
    public final Recorder c;

    public s_2(Store store, Recorder recorder) {
        this.b = store;
        this.c = recorder;
    }
}
