/*
 * Wraps a call on BookshelfActivity as a Kotlin no-argument function and returns whatever the
 * chosen handler returns.
 */
package com.obtarel.mj;

import kotlin.jvm.functions.Function0;

public final class BookshelfActivity$$ExternalSyntheticLambda19 implements Function0 {
    public final int $r8$classId;
    public final BookshelfActivity f$0;

    public BookshelfActivity$$ExternalSyntheticLambda19(BookshelfActivity bookshelfActivity, int i) {
        this.$r8$classId = i;
        this.f$0 = bookshelfActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return BookshelfActivity.$r8$lambda$K9m9LZqNgjjp7QNdpbFu5zn_y5U(this.f$0);
            // Id 0 selects the first handler; every other id, negatives included, selects this
            // one.
            default:
                return BookshelfActivity.$r8$lambda$co1VZY9UM__KYkT_L1vLe1e2o1Y(this.f$0);
        }
    }
}
