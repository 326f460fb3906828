/*
 * Shows comic pages two at a time in landscape by joining a left and a right page image into one
 * bitmap per spread. getContentCount sizes the pager from the page count and the start and
 * direction flags, addPadding puts null entries into the filename lists, and getContentView turns
 * each position's two filenames into local files. Halves already on disk are combined at once;
 * missing halves are downloaded on an IO thread and combined on the main thread, with absent slots
 * filled by white blank bitmaps. Each spread's BitmapPage is shared by its two download callbacks,
 * and every download is tracked so onDestroy can cancel it.
 */
package com.obtarel.mj.fragments;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import com.obtarel.mj.R;
import com.obtarel.mj.util.LogUtil;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.File;

import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Fields used below that are not declared here, such as mImageUtil, mFileUtil, the filename lists
 * and the flags, come from the Hilt-generated superclass chain.
 */
@AndroidEntryPoint
public class LandscapeComicsViewerFragment extends Hilt_LandscapeComicsViewerFragment {
    public static final String TAG = LandscapeComicsViewerFragment.class.getSimpleName();

    /**
     * Holds every download started by getContentView; once unsubscribed in onDestroy, RxJava 1
     * also unsubscribes any subscription added later right away.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();
    /**
     * The two halves of one spread, written by getContentView and by both download callbacks for
     * that position.
     */
    public static class BitmapPage {
        Bitmap left;
        Bitmap right;
    }

    @UiThread
    final Bitmap getBlankBitmap() {
        // Each call allocates a new white page of 800 by 1131 ARGB_8888 pixels, about 3.6 MB (800
        // * 1131 * 4 bytes).
        Bitmap blankBitmap = Bitmap.createBitmap(800, 1131, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(blankBitmap);
        canvas.drawColor(Color.WHITE);
        return blankBitmap;
    }

    @UiThread
    final Bitmap getCombinedImage(Bitmap left, Bitmap right) {
        // A null return makes the ImageView show no image.
        if (left == null || right == null) {
            LogUtil.t(TAG).e("bitmaps cannot be null").out();
            return null;
        }

        Bitmap combinedBitmap;
        try {
            combinedBitmap = mImageUtil.combineBitmaps(left, right, false);
        } catch (OutOfMemoryError e) {
            // Requests a collection and retries once; a second OutOfMemoryError propagates to the
            // caller.
            System.gc();
            combinedBitmap = mImageUtil.combineBitmaps(left, right, false);
        }
        return combinedBitmap;
    }

    @UiThread
    private void showCombinedImage(ImageView imageView, BitmapPage page) {
        // The bitmap is combined only if the fragment is still attached when the posted call runs.
        if (isActivityDead()) {
            return;
        }

        imageView.setImageBitmap(getCombinedImage(page.left, page.right));
    }

    public static LandscapeComicsViewerFragment newInstance() {
        return new LandscapeComicsViewerFragment();
    }

    // Bridge of the synthetic lambda class PortraitComicsViewerFragment$$ExternalSyntheticLambda6
    public static void $r8$lambda$iDXRy78Vkl_7CBIogBWZKKUkcPE(ImageView imageView, BitmapPage page, LandscapeComicsViewerFragment fragment) {
        fragment.showCombinedImage(imageView, page);
    }

    @Override
    @UiThread
    public final void addPadding(final int position) {
        // Nulls are only added when the spread starts on the left and reading is not
        // left-to-right: an even position puts a null at the front of the left list, and each call
        // appends a null to the right list.
        if (mLeftStart && !mReadToRight) {
            if (position % 2 == 0) {
                mFilenameListL.add(0, null);
            }
            mFilenameListR.add(null);
        }
    }

    @Override
    @UiThread
    public final int getContentCount() {
        int count;
        // An empty book still reports one item minus one, so the method returns 0.
        if (mPageCount == 0) {
            count = 1;
        } else {
            // Example: 5 pages, mLeftStart false: 5/2 = 2, plus 1 is 3, odd count adds 1 more for
            // 4, and the method returns 3. With 4 pages and mLeftStart true: 2 + 2 = 4, the even
            // branch adds 0, and it returns 3.
            count = mPageCount/2;
            count += mLeftStart ? 2:1;
            if (mPageCount % 2 == 0) {
                count += mReadToRight && !mLeftStart ? 1:0;
            } else {
                count += !mLeftStart ? 1:0;
            }
        }
        return count - 1;

    }

    @Override
    @UiThread
    public final View getContentView(final int position, final ViewGroup container) {
        if (isActivityDead()) {
            return null;
        }

        final LayoutInflater inflater = requireActivity().getLayoutInflater();
        final View container_view = inflater.inflate(R.layout.view_content, container, false);
        final ImageView imageView = container_view.findViewById(R.id.image_view);
        container_view.setOnTouchListener(mImageOnTouchListener);

        // When position equals a list's size, that half has no file and becomes blank.
        String leftPath = position != mFilenameListL.size() ? mBasePath + mFilenameListL.get(position) : null;
        String rightPath = position != mFilenameListR.size() ? mBasePath + mFilenameListR.get(position) : null;

        final BitmapPage page = new BitmapPage();

        // Concatenating mBasePath with a null padding entry yields a string ending in "null", so
        // padding slots become blank pages too.
        if (leftPath == null || leftPath.endsWith("null")) {
            page.left = getBlankBitmap();
            leftPath = "";
        }
        if (rightPath == null || rightPath.endsWith("null")) {
            page.right = getBlankBitmap();
            rightPath = "";
        }

        if (rightPath.length() == 0 && leftPath.length() == 0) {
            showShortToastMessage(R.string.blank_page);
        }

        File fileL = new File(leftPath);
        File fileR = new File(rightPath);

        // A half is read from disk only if it was not already blanked and its cached file exists;
        // otherwise it stays null and is downloaded below.
        page.right = page.right == null ? (fileR.exists() ? fileToBitmap(fileR) : null): page.right;
        page.left = page.left == null ? (fileL.exists() ? fileToBitmap(fileL) : null): page.left;

        if (page.left != null && page.right != null) {
            // Both halves are ready, so the combine is posted to run on the UI thread through the
            // view's queue.
            imageView.post(() -> showCombinedImage(imageView, page));
            hideActivityCircle();
        } else {
            if (!mNetworkUtil.isConnected()) {
                showNoNetworkMessage();
                return container_view;
            }

            // Download whichever halves of the spread are not cached yet
            if (page.right == null) {
                // The query string is the token when one is set, and mLastUpdated otherwise.
                String url = mBaseUrl + "/" + mFilenameListR.get(position);
                if (mToken != null) {
                    url += "?" + mToken;
                } else {
                    url += "?" + mLastUpdated;
                }

                // The download runs on the IO scheduler and its result is delivered on the main
                // thread, so the callback may touch the ImageView.
                mSubscriptions.add(
                        mFileUtil.download(url, fileR)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SingleSubscriber<File>() {
                                @Override
                                public void onSuccess(File file) {
                                    if (isActivityDead() || file == null) {
                                        return;
                                    }

                                    page.right = fileToBitmap(file);
                                    // The missing other half is filled with a blank so the combine
                                    // never gets null; if that half's own download finishes later,
                                    // its callback replaces the blank and combines again with both
                                    // real halves.
                                    page.right = page.right == null? getBlankBitmap(): page.right;
                                    page.left = page.left == null? getBlankBitmap(): page.left;
                                    Bitmap bitmap = getCombinedImage(page.left, page.right);
                                    imageView.setImageBitmap(bitmap);
                                    hideActivityCircle();
                                }
                                @Override
                                public void onError(Throwable e) {
                                    LogUtil.t(TAG).e("right page download failed: " + e).out();
                                    if (!isActivityDead()) {
                                        showDataRetrievalFailureMessage(7);
                                        hideActivityCircle();
                                    }
                                }
                            })
                );
            }

            if (page.left == null) {
                String url = mBaseUrl + "/" + mFilenameListL.get(position);
                if (mToken != null) {
                    url += "?" + mToken;
                } else {
                    url += "?" + mLastUpdated;
                }

                mSubscriptions.add(
                        mFileUtil.download(url, fileL)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SingleSubscriber<File>() {
                                @Override
                                public void onSuccess(File file) {
                                    if (isActivityDead() || file == null) {
                                        return;
                                    }

                                    // Mirrors the right-half callback: whichever download finishes
                                    // second redraws the spread with both halves.
                                    page.left = fileToBitmap(file);
                                    page.left = page.left == null? getBlankBitmap(): page.left;
                                    page.right = page.right == null? getBlankBitmap(): page.right;
                                    Bitmap bitmap = getCombinedImage(page.left, page.right);
                                    imageView.setImageBitmap(bitmap);
                                    hideActivityCircle();
                                }
                                @Override
                                public void onError(Throwable e) {
                                    LogUtil.t(TAG).e("left page download failed: " + e).out();
                                    if (!isActivityDead()) {
                                        showDataRetrievalFailureMessage(7);
                                        hideActivityCircle();
                                    }
                                }
                            })
                );
            }
        }

        return container_view;
    }

    @Override
    public void onDestroy() {
        // Pending downloads are cancelled before the superclass is destroyed, so their callbacks
        // stop updating views.
        if (!mSubscriptions.isUnsubscribed()) {
            mSubscriptions.unsubscribe();
        }

        super.onDestroy();
    }

    @Override
    @UiThread
    public final void setSeekBarMax() {
        // The seek bar runs from 0 to count - 1, one step per spread, and the current item is then
        // redrawn.
        mSeekBar.setMax(getContentCount() - 1);
        updateDisplayPage(mCurrentItem);
    }

}
