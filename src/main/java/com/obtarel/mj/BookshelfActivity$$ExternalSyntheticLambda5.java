/*
 * Exposes one of four BookshelfActivity handlers as a Callable and returns that handler's result
 * unchanged to the caller of call.
 */
package com.obtarel.mj;

import java.util.concurrent.Callable;

public final class BookshelfActivity$$ExternalSyntheticLambda5 implements Callable {
    public final int $r8$classId;
    public final BookshelfActivity f$0;

    public BookshelfActivity$$ExternalSyntheticLambda5(BookshelfActivity bookshelfActivity, int i) {
        this.$r8$classId = i;
        this.f$0 = bookshelfActivity;
    }

    @Override
    public final Object call() {
        switch (this.$r8$classId) {
            case 0:
                return BookshelfActivity.$r8$lambda$wbqmDmupmqWHqwACkgOr46TZtiM(this.f$0);
            case 1:
                return BookshelfActivity.$r8$lambda$OYoudtG0AKc3z3ohamK04ZLl8Pc(this.f$0);
            case 2:
                return BookshelfActivity.$r8$lambda$rillSsuOmysvADVm2ybVA88EB1M(this.f$0);
            // Ids 0, 1 and 2 have their own handlers; all other ids reach this one.
            default:
                return BookshelfActivity.$r8$lambda$euu5zFWFJTKQwa7cq51a1eGrE4M(this.f$0);
        }
    }
}
