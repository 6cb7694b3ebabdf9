// Stand-in for Crashlytics' analytics event logger (obfuscated name).
package q9;

import android.os.Bundle;

public interface a_2 {
    void a(Bundle bundle);
}
