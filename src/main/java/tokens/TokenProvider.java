/*
 * Declares getting a token directly, requesting one as an asynchronous Task, and clearing it, each
 * annotated @KeepForSdk.
 */
package tokens;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;

@KeepForSdk
public interface TokenProvider {

  @KeepForSdk
  String getToken();

  @KeepForSdk
  Task<String> requestToken();

  @KeepForSdk
  void clearToken();
}
