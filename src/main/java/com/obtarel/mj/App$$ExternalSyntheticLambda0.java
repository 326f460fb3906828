/*
 * Runs one of two bookshelf handlers, chosen by the id set at construction, and passes f$0 cast to
 * that handler's subscriber type. Every id except 1 takes the default branch, so a mismatched id
 * and target are not caught when the object is built; they fail with ClassCastException when run.
 */
package com.obtarel.mj;

/**
 * Runnable posted by the bookshelf's subscribers; the id picks the handler and fixes what f$0 must
 * be: 1 the store progress subscriber (BookshelfActivity$5), any other id the list subscriber
 * (BookshelfActivity$7).
 */
public final class App$$ExternalSyntheticLambda0 implements Runnable {
    public final int $r8$classId;
    public final Object f$0;

    public App$$ExternalSyntheticLambda0(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final void run() {
        switch (this.$r8$classId) {
            case 1:
                BookshelfActivity$5.$r8$lambda$kqNVLOimpSeDBbHeUwarcKxggEM((BookshelfActivity$5) this.f$0);
                return;
            default:
                BookshelfActivity$7.$r8$lambda$k_vNy45_TpPsoGW5yLKXiezcnko((BookshelfActivity$7) this.f$0);
                return;
        }
    }
}
