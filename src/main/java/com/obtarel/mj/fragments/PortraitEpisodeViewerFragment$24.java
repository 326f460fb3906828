/*
 * Handles page changes in the portrait episode viewer. On each selected page it works out an
 * offset counted from the far end of the pager, passes a page label and total to access$7200,
 * saves the reading position under preference keys for this episode, and posts page, link and
 * completion events. Pager items run opposite to page order, so both getPageOffset and tmpPos
 * count back from the end. While the user drags, the controls are hidden when autoHide is on.
 * Every selection ends by zooming all attached ViewerImageView children back to scale 1.
 */
package com.obtarel.mj.fragments;

import android.content.SharedPreferences;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import com.obtarel.mj.db.Database;
import com.obtarel.mj.event.EventBus;
import com.obtarel.mj.event.types.CompleteEvent;
import com.obtarel.mj.event.types.LinkPageEvent;
import com.obtarel.mj.event.types.LinkPageShownEvent;
import com.obtarel.mj.event.types.PageViewEvent;
import com.obtarel.mj.model.AdLinkPage;
import com.obtarel.mj.model.LinkPage;
import com.obtarel.mj.model.Manga;
import com.obtarel.mj.util.DeviceUtils;
import com.obtarel.mj.util.PageNumberFormat;
import com.obtarel.mj.widget.ViewerImageView;

final class PortraitEpisodeViewerFragment$24 extends ViewPager.SimpleOnPageChangeListener {
    final PortraitEpisodeViewerFragment fragment;

    PortraitEpisodeViewerFragment$24(PortraitEpisodeViewerFragment portraitEpisodeViewerFragment) {
        this.fragment = portraitEpisodeViewerFragment;
    }

    /**
     * The steps run in a fixed order: label, saved position, trail link pages, page events,
     * volume-0 check, zoom reset. Only the label step branches on whether the offset is in range.
     */
    @Override
    public final void onPageSelected(int pos) {
        int pageCountHalf = this.fragment.getPageCount();
        int offset = getPageOffset();
        long juri = this.fragment.content.getId();
        SharedPreferences.Editor se = this.fragment.prefs.edit();
        // An offset above getNumPages(), or at most zero, is outside the episode's own pages. For
        // it, access$9000 is called and the raw offset is stored under the pa key at once. The
        // block after this chain then writes that key again through the same editor.
        if (this.fragment.content.getNumPages() < offset || offset <= 0) {
            PortraitEpisodeViewerFragment.access$9000(this.fragment);
            se.putInt("viewer_page_pa_" + juri, offset);
            se.apply();
        } else if (this.fragment.isPaired()) {
            int pageNum1;
            int pageNum2;
            // A getPosition() of 0 shifts the pairing back one page. For example, offset 3 gives
            // pages 4 and 5 here, and pages 5 and 6 in the else branch.
            if (this.fragment.content.getPosition() == 0) {
                pageNum1 = (offset * 2) - 2;
                pageNum2 = (offset * 2) - 1;
            } else {
                pageNum1 = (offset * 2) - 1;
                pageNum2 = offset * 2;
            }
            String txt1 = PageNumberFormat.format(pageNum1);
            String txt2 = PageNumberFormat.format(pageNum2);
            // Page 0 does not exist, so a pair starting at 0 (offset 1 with position 0) shows only
            // the second number. A first page past the end calls access$9000 instead. A first page
            // equal to the last page is shown alone, and any other pair shows as "a-b". Each label
            // goes with the formatted getNumPages() as the total.
            if (pageNum1 == 0) {
                PortraitEpisodeViewerFragment.access$7200(this.fragment, txt2, PageNumberFormat.format(this.fragment.content.getNumPages()));
            } else if (pageNum1 > this.fragment.content.getNumPages()) {
                PortraitEpisodeViewerFragment.access$9000(this.fragment);
            } else if (pageNum1 == this.fragment.content.getNumPages()) {
                PortraitEpisodeViewerFragment.access$7200(this.fragment, txt1, PageNumberFormat.format(this.fragment.content.getNumPages()));
            } else {
                PortraitEpisodeViewerFragment.access$7200(this.fragment, txt1 + "-" + txt2, PageNumberFormat.format(this.fragment.content.getNumPages()));
            }
        } else {
            int j;
            // The lead and trail pages are left out of the total only when hasExtraPages is set,
            // and one more item is always removed. With getPageCount() 25, lead 2 and trail 2, the
            // total is 25 - 4 - 1 = 20.
            if (this.fragment.hasExtraPages) {
                j = this.fragment.getLeadCount() + this.fragment.getTrailCount();
            } else {
                j = 0;
            }
            PortraitEpisodeViewerFragment.access$7200(this.fragment, PageNumberFormat.format(offset), PageNumberFormat.format(this.fragment.getPageCount() - j - 1));
        }
        // Each key ends in the content id, so every episode keeps its own position. Paired mode
        // stores access$6000(offset) under pa and p and the raw offset under l. Unpaired mode
        // stores the raw offset under pa and p and access$7400(offset) under l.
        if (this.fragment.isPaired()) {
            se.putInt("viewer_page_pa_" + juri, PortraitEpisodeViewerFragment.access$6000(this.fragment, offset));
            se.putInt("viewer_page_p_" + juri, PortraitEpisodeViewerFragment.access$6000(this.fragment, offset));
            se.putInt("viewer_page_l_" + juri, offset);
        } else {
            se.putInt("viewer_page_pa_" + juri, offset);
            se.putInt("viewer_page_p_" + juri, offset);
            se.putInt("viewer_page_l_" + juri, PortraitEpisodeViewerFragment.access$7400(this.fragment, offset));
        }
        se.apply();
        // tmpPos counts the pager position from the far end: with getPageCount() 20 and pos 18,
        // tmpPos is 1.
        int tmpPos = (pageCountHalf - pos) - 1;
        this.fragment.pageTracker.trackPage(pos, this.fragment.content.getId());
        // Only tmpPos values 0 to getTrailCount() - 1 index into linkPages, and with no trail
        // pages the lookup is skipped. Writing "amoad".equals(...) means a null getParamWebUrl()
        // just fails the test.
        if (!(this.fragment.getTrailCount() == 0 || this.fragment.getTrailCount() <= tmpPos)) {
            AdLinkPage tLP = this.fragment.linkPages.get(tmpPos);
            EventBus.SELF.post(new LinkPageEvent(tLP.getContentId(), tLP.getAction(), tLP.getLabel()));
            if ("amoad".equals(tLP.getParamWebUrl())) {
                PortraitEpisodeViewerFragment.access$6900(this.fragment, pos, tLP);
            }
        }
        long mgzId = this.fragment.content.getMagazineId();
        // Position 0 only turns paired mode on and posts no page view. Every other position posts
        // PageViewEvent with tmpPos and the episode's read flag. Positions 1 to getLeadCount()
        // also post LinkPageShownEvent for pageLinks[pos - 1]. Position getLeadCount() + 1 posts
        // CompleteEvent and adds one to rate_mb_again_complete_count.
        if (pos == 0) {
            this.fragment.setPaired(true);
        } else {
            long epsId = this.fragment.content.getId();
            boolean u = Database.getInstance().isEpisodeRead(epsId);
            EventBus.SELF.post(new PageViewEvent(mgzId, epsId, tmpPos, "H", u));
            if (pos == this.fragment.getLeadCount() + 1) {
                EventBus.SELF.post(new CompleteEvent(mgzId, this.fragment.content.getId()));
                int temp = this.fragment.prefs.getInt("rate_mb_again_complete_count", 0);
                this.fragment.prefs.edit().putInt("rate_mb_again_complete_count", temp + 1).apply();
            } else if (pos <= this.fragment.getLeadCount()) {
                LinkPage lp = this.fragment.pageLinks.get(pos - 1);
                EventBus.SELF.post(new LinkPageShownEvent(0, lp));
            }
        }
        // Only content with volume 0 runs this check. Screen type 1 looks for offsets 60 to 64,
        // and any other screen type looks for 30 to 32. In both cases a thread starts only for a
        // non-null manga with id 203.
        if (this.fragment.content.getVolume() == 0) {
            boolean b;
            if (DeviceUtils.getScreenType(this.fragment.getActivity()) == 1) {
                b = true;
            } else {
                b = false;
            }
            offset = getPageOffset();
            Manga mg;
            if (b) {
                if (offset >= 60 && offset <= 64) {
                    mg = this.fragment.content.getManga();
                    if (mg != null && mg.getId() == 203) {
                        new Thread(new PortraitEpisodeViewerFragment$24$1(this, offset)).start();
                    }
                }
            } else if (offset >= 30 && offset <= 32) {
                mg = this.fragment.content.getManga();
                if (mg != null && mg.getId() == 203) {
                    new Thread(new PortraitEpisodeViewerFragment$24$2(this, offset)).start();
                }
            }
        }
        // The reset covers every attached page, the newly selected one included, so no page stays
        // magnified after a swipe.
        resetZoom();
    }

    /**
     * onPageScrolled fires many times during one drag, so hideControls() can run repeatedly within
     * a single swipe.
     */
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (!this.fragment.isClosing() && this.fragment.autoHide && position != 0 && position != this.fragment.getPageCount()) {
            this.fragment.hideControls();
        }
    }

    /**
     * Only children the ViewPager currently has attached are visited. Any ViewerImageView not at
     * scale 1 is zoomed back with a duration argument of 1.
     */
    private void resetZoom() {
        View childView;
        int childCount = this.fragment.viewPager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            childView = this.fragment.viewPager.getChildAt(i);
            if (childView != null && (childView instanceof ViewerImageView)) {
                ViewerImageView view = (ViewerImageView) childView;
                if (view.getScale() != 1.0f) {
                    view.zoomTo(1.0f, 1L);
                }
            }
        }
    }

    /**
     * With getPageCount() 24, current item 5 and getTrailCount() 2, the offset is 24 - 5 - 2 = 17.
     */
    private int getPageOffset() {
        return this.fragment.getPageCount() - this.fragment.viewPager.getCurrentItem() - this.fragment.getTrailCount();
    }
}
