package amt;

import com.evriren.AMTRoot;

public final class SendRequestRunnable implements Runnable {
    public final String key;
    public final String value;
    public final long id;

    @Override
    public final void run() {
        // The engine call takes the id first, unlike this constructor.
        AMTRoot.purchaseConsumeImpl(this.id, this.key, this.value);
    }

    public SendRequestRunnable(String key, String value, long id) {
        this.key = key;
        this.value = value;
        this.id = id;
    }
}
