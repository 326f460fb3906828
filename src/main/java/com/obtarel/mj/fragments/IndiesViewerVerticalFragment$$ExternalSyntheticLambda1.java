/*
 * Routes a view click to one of three static handlers chosen by the integer passed at
 * construction, handing each handler the two stored objects cast to the types it expects. Ids 1
 * and 2 reach the episode and pre-read drawer-item handlers on
 * IndiesViewerHorizontalFragment.DrawerAdapter, and every other id reaches the table-of-contents
 * item handler in ComicsTocBottomSheetDialog.
 */
package com.obtarel.mj.fragments;

import android.view.View;

public final /* synthetic */ class IndiesViewerVerticalFragment$$ExternalSyntheticLambda1
        implements View.OnClickListener {
    /**
     * Selects the target in onClick: 1 and 2 have their own branches, and any other value takes
     * the default branch.
     */
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;

    public /* synthetic */ IndiesViewerVerticalFragment$$ExternalSyntheticLambda1(int i,
                                                                                  Object obj, Object obj2) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.$r8$classId;
        Object obj = this.f$1;
        Object obj2 = this.f$0;
        // f$0 is always passed first and f$1 second; an id paired with objects of other types
        // fails with ClassCastException at the cast.
        switch (i) {
            case 1:

                IndiesViewerHorizontalFragment.DrawerAdapter.$r8$lambda$ypxOYJwnN7cJcXBM9R8ipfY5pKI(
                        (IndiesViewerHorizontalFragment.DrawerAdapter) obj2,
                        (IndiesViewerHorizontalFragment.DrawerViewHolder) obj, view);
                return;
            case 2:

                IndiesViewerHorizontalFragment.DrawerAdapter.$r8$lambda$zSJpla17_MY3mNFzvp0Em8FiFOs(
                        (IndiesViewerHorizontalFragment.DrawerAdapter) obj2,
                        (IndiesViewerHorizontalFragment.DrawerPrereadViewHolder) obj, view);
                return;
            default:

                ComicsTocBottomSheetDialog.TocAdapter.$r8$lambda$YE0ufeySs5nPYADL5CVUNI7kn6g(
                        (ComicsTocBottomSheetDialog) obj2, (ComicsTocBottomSheetDialog.TocViewHolder) obj, view);
                return;
        }
    }
}
