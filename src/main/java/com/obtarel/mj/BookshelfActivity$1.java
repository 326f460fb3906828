/*
 * Clears the bookshelf's mLoaded flag on any broadcast this receiver gets, ignoring the intent's
 * action and extras.
 */
package com.obtarel.mj;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BookshelfActivity$1 extends BroadcastReceiver {
    public final BookshelfActivity bookshelf;

    public BookshelfActivity$1(BookshelfActivity bookshelfActivity) {
        this.bookshelf = bookshelfActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // BookshelfActivity$5.onCompleted sets the flag back to true after a load finishes.
        this.bookshelf.mLoaded = false;
    }
}
