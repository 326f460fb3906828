// Stand-in for the Facebook Login SDK (Facebook cannot be reached here): a login signs in the
// Facebook account that the run sets in the system properties signin.facebook.user and
// signin.facebook.token and reports it to the registered callback; with no account set, the
// login ends as cancelled, as if the user had closed the Facebook screen. No session is kept.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public final class LoginManager {

    private static LoginManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private FacebookCallback<LoginResult> callback;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    /**
     * The activity and permissions are ignored and no login screen opens; the outcome is posted
     * straight to the main thread.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        String user = System.getProperty("signin.facebook.user");
        String token = System.getProperty("signin.facebook.token");
        final AccessToken accessToken = user == null || user.isEmpty() || token == null || token.isEmpty()
                ? null : new AccessToken(token, user);
        final FacebookCallback<LoginResult> target = callback;
        handler.post(() -> {
            if (target == null) {
                return;
            }
            if (accessToken != null) {
                target.onSuccess(new LoginResult(accessToken));
            } else {
                target.onCancel();
            }
        });
    }

    /**
     * Does nothing here, whereas the SDK's logOut clears the current access token and profile.
     */
    public void logOut() {
    }
}
