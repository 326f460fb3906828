/*
 * Packs one of five argument-less BookshelfActivity handlers into a Runnable, so the activity's
 * work can be run wherever a Runnable is accepted.
 */
package com.obtarel.mj;

public final class BookshelfActivity$$ExternalSyntheticLambda4 implements Runnable {
    public final int $r8$classId;
    public final BookshelfActivity f$0;

    /**
     * The id is stored without checking, so it decides the handler only when run is called.
     */
    public BookshelfActivity$$ExternalSyntheticLambda4(BookshelfActivity bookshelfActivity, int i) {
        this.$r8$classId = i;
        this.f$0 = bookshelfActivity;
    }

    @Override
    public final void run() {
        // Ids 0 to 3 map one to one onto the first four handlers; every other id, including
        // negatives, runs the fifth.
        switch (this.$r8$classId) {
            case 0:
                BookshelfActivity.$r8$lambda$43PsI48Im5iSAPmHFnXL9bTjUko(this.f$0);
                return;
            case 1:
                BookshelfActivity.$r8$lambda$TJEHSKtOV7rt6JK1BSSYjZvgFak(this.f$0);
                return;
            case 2:
                BookshelfActivity.$r8$lambda$_rRCuofwM1OsGFvis8eEocdrI0Y(this.f$0);
                return;
            case 3:
                BookshelfActivity.$r8$lambda$J_snz9Ug0LM8Aq_z4wGfvbzUQLI(this.f$0);
                return;
            default:
                BookshelfActivity.$r8$lambda$L04TQZx8xKDmm3qHEq7FVYHyK0o(this.f$0);
                return;
        }
    }
}
