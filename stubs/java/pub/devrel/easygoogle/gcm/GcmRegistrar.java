// Stand-in for EasyGoogle's GCM registrar (pub.devrel:easygoogle is not served here). It would
// send the token to the sender as a GCM upstream message; GCM is shut down and upstream messages
// have no successor, so the request is only logged. The app registers its token with its own
// server separately.
package pub.devrel.easygoogle.gcm;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class GcmRegistrar {

    private GcmRegistrar() {
    }

    public static void register(Context context, String senderId, Bundle data) {
        Log.i("GcmRegistrar", "no GCM: " + data.getString("action") + " for sender " + senderId + " not sent");
    }
}
