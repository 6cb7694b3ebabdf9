package amt;

import com.evriren.AMTRoot;

public final class SendRequestRunnable implements Runnable {
    public final String key;
    public final String value;
    public final long id;

    @Override
    public final void run() {
        AMTRoot.purchaseConsumeImpl(this.key, this.value, this.id);
    }

    public SendRequestRunnable(String key, String value, long id) {
        this.key = key;
        this.value = value;
        this.id = id;
    }
}
