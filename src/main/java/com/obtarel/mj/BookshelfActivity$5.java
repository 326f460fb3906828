/*
 * Receives batches of comics while the bookshelf downloads them, shows progress in a dialog and,
 * on completion, fills the adapters and reveals an animated row of recently purchased comics.
 * Construction posts a runnable that builds the dialog on the UI thread, and each onNext posts its
 * message change there too. onCompleted and onError both hide the activity circle and fill the
 * adapters, but only completion sets mLoaded and shows the new comics row.
 */
package com.obtarel.mj;

import android.app.ProgressDialog;
import android.view.animation.BounceInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.obtarel.mj.model.Comics;
import com.transitionseverywhere.extra.Scale;

import java.util.List;

import rx.Subscriber;

class BookshelfActivity$5 extends Subscriber<List<Comics>> {
    /**
     * Running total of comics received over all onNext calls, used as the numerator of the
     * progress percentage.
     */
    private int count;
    /**
     * Created by BookshelfActivity$5$1 on the UI thread, so it is null until that posted runnable
     * has run.
     */
    ProgressDialog mDialog;
    public final BookshelfActivity bookshelf;

    public static void $r8$lambda$kqNVLOimpSeDBbHeUwarcKxggEM(BookshelfActivity$5 subscriber) {
        subscriber.updateProgressMessage();
    }

    public BookshelfActivity$5(BookshelfActivity bookshelfActivity) {
        this.bookshelf = bookshelfActivity;
        // Dialog creation is posted rather than done inline, which keeps the UI work off whatever
        // thread constructs this subscriber.
        bookshelfActivity.runOnUiThread(new BookshelfActivity$5$1(this));
    }

    @Override
    public void onCompleted() {
        if (!this.bookshelf.isActivityDead()) {
            // The dismiss listener set in BookshelfActivity$5$1 also calls onCompleted, so this
            // method runs when the dialog is dismissed by any means.
            this.mDialog.dismiss();
            // mLoaded becomes true only here; the receiver in BookshelfActivity$1 sets it back to
            // false.
            this.bookshelf.mLoaded = true;
            this.bookshelf.hideActivityCircle();
            this.bookshelf.populateAdapters();
            showNewComicsView();
        }
    }

    @Override
    public void onNext(List<Comics> comicsList) {
        // The total is updated before posting, so the posted update reads count when it runs,
        // which may already include later batches.
        this.count += comicsList.size();
        this.bookshelf.runOnUiThread(new App$$ExternalSyntheticLambda0(this, 1));
    }

    private void updateProgressMessage() {
        if (!this.bookshelf.isActivityDead()) {
            // Percentage is count * 100 / mComicsCount in int arithmetic: 37 of 120 comics gives
            // 3700 / 120 = 30. A zero mComicsCount throws ArithmeticException.
            this.mDialog.setMessage(this.bookshelf.getString(R.string.bookshelf_downloading, Integer.valueOf(this.bookshelf.mComicsCount), Integer.valueOf((this.count * 100) / this.bookshelf.mComicsCount)));
        }
    }

    @Override
    public void onError(Throwable e) {
        if (!this.bookshelf.isActivityDead()) {
            // Removing the listener first keeps dismiss from running onCompleted, so a failed load
            // never sets mLoaded or shows the new comics row.
            this.mDialog.setOnDismissListener(null);
            this.mDialog.dismiss();
            this.bookshelf.hideActivityCircle();
            this.bookshelf.showDataRetrievalFailureMessage(138);
            // Adapters are filled on failure as well as on completion.
            this.bookshelf.populateAdapters();
        }
    }

    private void showNewComicsView() {
        // -1 is the default when the preference is absent and means there is no recent purchase to
        // show.
        long id = this.bookshelf.mPrefs.getLong("most_recently_purchased_comics_row_id", -1);
        if (id != -1) {
            List<Comics> comicsList = this.bookshelf.mDb.getRecentPurchaseComicsList(id);
            // An empty list leaves the row hidden; otherwise the adapter is created once and
            // updated on later completions.
            if (comicsList.size() != 0) {
                if (this.bookshelf.mNewComicsAdapter == null) {
                    this.bookshelf.mNewComicsAdapter = this.bookshelf.new NewComicsAdapter(comicsList);
                } else {
                    this.bookshelf.mNewComicsAdapter.update(comicsList);
                }
                this.bookshelf.mNewComicsView.setAdapter(this.bookshelf.mNewComicsAdapter);
                // Orientation 0 is horizontal and reverseLayout is false, giving a single
                // left-to-right row.
                this.bookshelf.mNewComicsView.setLayoutManager(new LinearLayoutManager(this.bookshelf, 0, false));
                this.bookshelf.mNewComicsView.setVisibility(0);
                animateNewComicsView();
            }
        }
    }

    private void animateNewComicsView() {
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition(new Scale(1.5f));
        transitionSet.addTransition(new Fade());
        // 8388613 is Gravity.END, so the row slides in from the end edge while it scales from 1.5
        // and fades.
        transitionSet.addTransition(new Slide(8388613));
        TransitionSet duration = transitionSet.setDuration(1000);
        BounceInterpolator bounceInterpolator = new BounceInterpolator();
        TransitionSet interpolator = duration.setInterpolator(bounceInterpolator);
        // Captures the app bar's current state; changes made under it after this call animate with
        // the set, whose three transitions run together for 1000 ms with a bounce.
        TransitionManager.beginDelayedTransition(this.bookshelf.mAppBarLayout, interpolator);
        this.bookshelf.mNewComicsView.setVisibility(0);
    }
}
