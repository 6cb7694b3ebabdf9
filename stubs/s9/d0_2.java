// Stand-in for Crashlytics' report with its session id and file (obfuscated name).
package s9;

import java.io.File;

public class d0_2 {
    private final String sessionId;
    private final File file;

    public d0_2(String sessionId, File file) {
        this.sessionId = sessionId;
        this.file = file;
    }

    public String c() {
        return sessionId;
    }

    public File b() {
        return file;
    }
}
