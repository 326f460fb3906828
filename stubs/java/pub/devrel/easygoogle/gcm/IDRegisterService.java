// Stand-in for EasyGoogle's token registration service (pub.devrel:easygoogle is not served here;
// GCM, which it used, is shut down). It gets the push token from Firebase Cloud Messaging, the
// served successor, and hands it to the app's EasyMessageService with the new-token action.
package pub.devrel.easygoogle.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.obtarel.mj.R;

import java.util.concurrent.ExecutionException;

public class IDRegisterService extends IntentService {

    public IDRegisterService() {
        super("IDRegisterService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            String token = Tasks.await(FirebaseMessaging.getInstance().getToken());
            startService(new Intent(getString(R.string.action_new_token))
                    .setPackage(getPackageName())
                    .putExtra("token", token));
        } catch (ExecutionException | IllegalStateException e) {
            Log.w("IDRegisterService", "No push token", e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
