// Stand-in for the Noah reward-video SDK (renamed jp.synotia.sdk; no longer published; ad SDKs get
// plain stand-ins): the movie is not played here, the fragment shows its title and notice; closing
// it counts the movie as watched and hands back its video id and user id.
package jp.synotia.sdk;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class MovieFragment extends Fragment {

    public Fragment fragment() {
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        TextView text = new TextView(inflater.getContext());
        text.setGravity(Gravity.CENTER);
        text.setText(args.getString("title", "") + "\n" + args.getString("notice", ""));
        return text;
    }

    public void close() {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        Intent result = new Intent()
                .putExtra("video_id", args.getString("video_id"))
                .putExtra("uid", args.getString("uid"));
        ((MovieHost) getActivity()).requestCloseFragment(this, result);
    }
}
