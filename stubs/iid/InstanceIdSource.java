// Stand-in for Firebase's legacy instance-id source: when an app has one, the messaging token
// comes from it.
package iid;

import com.google.android.gms.tasks.Task;

public interface InstanceIdSource {
    Task<String> getTokenTask();
}
