// Stand-in for the payment SDK's view-model factory (under an androidx name): the creators by screen key.
package androidx.lifecycle;

import java.util.Map;

public class ViewModelKeyedFactory {
    public final Map creators;

    public ViewModelKeyedFactory(Map creators) {
        this.creators = creators;
    }
}
