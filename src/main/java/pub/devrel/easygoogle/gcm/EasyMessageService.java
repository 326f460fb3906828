/*
 * A base IntentService that dispatches each intent to a subclass callback by its action string.
 * action_new_token passes the token extra to onNewToken, and action_new_message passes the sender
 * and the remaining extras to onMessageReceived. registerToken hands a token to GcmRegistrar with
 * the action "register".
 */
package pub.devrel.easygoogle.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.obtarel.mj.R;

public abstract class EasyMessageService extends IntentService {

    public EasyMessageService() {
        super("EasyMessageService");
    }

    @Override
    public void onHandleIntent(Intent intent) {

        if (intent != null) {

            String action = intent.getAction();
            if (getString(R.string.action_new_token).equals(action)) {
                String token = intent.getStringExtra("token");
                onNewToken(token);
            }
            if (getString(R.string.action_new_message).equals(action)) {
                String from = intent.getStringExtra("from");
                Bundle data = intent.getExtras();
                // "from" is removed so that data holds only the payload. An intent with this
                // action must carry extras, because getExtras can return null.
                data.remove("from");
                onMessageReceived(from, data);
            }
        }
    }

    public abstract void onNewToken(String token);

    public abstract void onMessageReceived(String from, Bundle data);

    public final void registerToken(String senderId, String token) {

        Bundle bundle = new Bundle();
        bundle.putString("token", token);
        bundle.putString("action", "register");
        GcmRegistrar.register(this, senderId, bundle);
    }
}
