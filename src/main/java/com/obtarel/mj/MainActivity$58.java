/*
 * Checks the response to a request for the server's Date header. If the device clock disagrees
 * with it, the code opens a warning dialog that cannot be dismissed. The raw header is stored on
 * the ApiClient singleton as serverDate and then parsed back from there, so other readers of that
 * field see the latest server date.
 */
package com.obtarel.mj;

import androidx.appcompat.app.AlertDialog;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Response;
import com.obtarel.mj.api.ApiClient;
import com.obtarel.mj.util.DateFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class MainActivity$58 implements FutureCallback {

    final MainActivity activity;

    MainActivity$58(MainActivity mainactivity) {
        this.activity = mainactivity;
    }

    @Override
    public final void onCompleted(Exception exception, Object result) {
        Response response = (Response) result;
        // A non-null headDialog stops any further check, so this path never builds more than one
        // warning dialog.
        if (activity.headDialog != null) {
            return;
        }
        if (exception == null && response != null && response.getHeaders() != null) {
            ApiClient apiclient = ApiClient.getInstance();
            apiclient.serverDate = response.getHeaders().getHeaders().get("Date");
            long serverTime = DateFormatter.getInstance().parse(ApiClient.getInstance().serverDate);
            // A parse result of -1 is treated as unreadable, and the check ends silently without a
            // dialog.
            if (serverTime == -1L) {
                return;
            }
            // Warn when the device clock does not match the server's Date header
            if (MainActivity.compareToNow(serverTime) != 0) {
                activity.setLoading(true);
                // The message shows the device's current time, formatted with the
                // date_format_message pattern in Locale.US.
                String msg = activity.getString(R.string.invalid_time_message,
                        (new SimpleDateFormat(activity.getString(R.string.date_format_message), Locale.US)).format(new Date())
                );
                // The dialog is not cancelable, so back presses and outside taps cannot dismiss
                // it. Only the OK button, handled by MainActivity$58$1, is offered.
                activity.headDialog = new AlertDialog.Builder(activity).setMessage(msg).setCancelable(false).setPositiveButton(android.R.string.ok, new MainActivity$58$1(this)).create();
                activity.headDialog.setOwnerActivity(activity);
                activity.headDialog.show();
            }
        } else {
            (new StringBuilder()).append(exception);
        }
    }
}
