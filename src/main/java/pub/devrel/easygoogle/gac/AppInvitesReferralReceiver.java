/*
 * Turns each received broadcast into a local one. An intent with the action_deep_link action gets
 * the Play Store referrer copied in by AppInviteReferral, then goes out through
 * LocalBroadcastManager.
 */
package pub.devrel.easygoogle.gac;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.obtarel.mj.R;
import com.google.android.gms.appinvite.AppInviteReferral;

public class AppInvitesReferralReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Intent data = new Intent(context.getString(R.string.action_deep_link));
        data = AppInviteReferral.addPlayStoreReferrerToIntent(intent, data);
        LocalBroadcastManager.getInstance(context).sendBroadcast(data);
    }
}
