// Stand-in for the Facebook SDK's CallbackManager (Facebook cannot be reached here): the share
// dialog stand-in opens no Facebook activity, so there is never a result of its own to hand on.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
