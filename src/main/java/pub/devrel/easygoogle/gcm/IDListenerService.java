/*
 * On each token refresh, logs the event and starts IDRegisterService with an explicit intent.
 */
package pub.devrel.easygoogle.gcm;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.iid.InstanceIDListenerService;

public class IDListenerService extends InstanceIDListenerService {

    @Override
    public final void onTokenRefresh() {
        Log.d("IDListenerService", "onTokenRefresh");
        startService(new Intent(this, IDRegisterService.class));
    }
}
