package amt;

import com.evriren.AMTRoot;

public final class LogEventRunnable implements Runnable {
    public final int eventType;
    public final String name;
    public final long value;

    @Override
    public final void run() {
        AMTRoot.showAdImpl(this.eventType, this.name, this.value);
    }

    public LogEventRunnable(int eventType, String name, long value) {
        this.eventType = eventType;
        this.name = name;
        this.value = value;
    }
}
