/*
 * Func1 that turns a List of content ids into a deferred Observable. The fetch and store in
 * MainActivity$49$1 run only when that Observable is subscribed, and they use the listener and
 * activity held here.
 */
package com.obtarel.mj;

import com.obtarel.mj.model.ContentListener;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class MainActivity$49 implements Func1 {
    final MainActivity activity;
    final ContentListener listener;

    MainActivity$49(MainActivity activity, ContentListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final Object call(Object value) {
        List ids = (List)value;
        return Observable.create(new MainActivity$49$1(this, ids));
    }
}
