// Stand-in for the Noah reward-video SDK (renamed jp.synotia.sdk; no longer published): the
// activity that hosts the movie fragment.
package jp.synotia.sdk;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

public interface MovieHost {
    void requestChangeScene(Fragment requestorFragment, Bundle bundle);

    void requestCloseFragment(Fragment requestorFragment, Intent intent);
}
