package com.obtarel.mj;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

import rx.functions.Func1;

/**
 * One object serves three roles for the same activity: list mapping, window insets and an Integer
 * action (call_2, handed on as an Action1 by method reference; Action1's call cannot share a class
 * with Func1's).
 */
public final class BookshelfActivity$$ExternalSyntheticLambda6 implements Func1, OnApplyWindowInsetsListener {
    public final BookshelfActivity f$0;

    public BookshelfActivity$$ExternalSyntheticLambda6(BookshelfActivity bookshelfActivity) {
        this.f$0 = bookshelfActivity;
    }

    /**
     * Receives the Action1 value; the argument must be an Integer or the cast throws.
     */
    public final void call_2(Object obj) {
        BookshelfActivity.$r8$lambda$mb2oNVJ4jZnxJGaLy0r3AoBMODI(this.f$0, (Integer) obj);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return BookshelfActivity.$r8$lambda$jdLFJTpagfp02VqsD0hShB_Bw3E(this.f$0, view, windowInsetsCompat);
    }

    @Override
    public final Object call(Object obj) {
        return BookshelfActivity.$r8$lambda$euv7VCdhzLt1hAFJvxf0sO4q2_4(this.f$0, (List) obj);
    }
}
