// Stand-in for the Facebook Login SDK (Facebook cannot be reached here): the app only logs the
// Facebook session out after its own sign-in ends; this stand-in holds no Facebook session.
package com.facebook.login;

public final class LoginManager {

    private static LoginManager instance;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void logOut() {
    }
}
