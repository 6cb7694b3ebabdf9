package amt;

import com.evriren.AMTRoot;

public final class LogEventRunnable implements Runnable {
    public final int eventType;
    public final String name;
    public final long value;

    @Override
    public final void run() {
        // The engine call receives its arguments in the order type, value, name, unlike this
        // constructor.
        AMTRoot.showAdImpl(this.eventType, this.value, this.name);
    }

    public LogEventRunnable(int eventType, String name, long value) {
        this.eventType = eventType;
        this.name = name;
        this.value = value;
    }
}
