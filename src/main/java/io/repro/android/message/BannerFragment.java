/*
 * Shows an in-app message as a banner in a PopupWindow over the host activity, while the fragment
 * itself supplies only an empty placeholder view. onCreate reads the message from the arguments
 * and records a start time; onResume calls show, which builds the popup and posts a DisplayMini
 * runnable. DisplayMini slides the banner in, bounces the image and then schedules Remover to
 * close it ten seconds after creation. onPause and orientation changes tear the popup down without
 * removing the fragment and show it again, skipping the animations once they have run, while hide
 * with cleanup finally removes the fragment. Taps and upward flings reach the CTAController
 * through GestureListener.
 */
package io.repro.android.message;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Pair;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.repro.android.Assert;
import io.repro.android.Log;
import io.repro.android.Utils;
import io.repro.android.message.data.ImageStore;
import io.repro.android.message.model.InAppMessage;
import io.repro.android.message.model.Panel;
import io.repro.android.util.ViewUtils;

import java.lang.ref.WeakReference;

/**
 * Fragment to show a banner message.
 */
@TargetApi(14)
@SuppressLint("ClickableViewAccessibility")
public class BannerFragment extends Fragment implements CTAController.CTAView {
    // Keys for data passing.
    private static final String IN_APP_MESSAGE_KEY = "io.repro.android.message.BannerFragment.IN_APP_MESSAGE_KEY";
    /**
     * Created in onCreate, so it posts to the thread that created the fragment; show, DisplayMini
     * and removeWindowAndCallbacks all post to or remove from this one handler.
     */
    private Handler mHandler;
    private PopupWindow mPopupWindow;
    /**
     * Weak so the retained fragment does not keep the inflated banner view alive after the popup
     * is gone; hide, DisplayMini and Remover check both the reference and its target for null.
     */
    private WeakReference<LinearLayout> mInAppViewRef;
    /**
     * Uptime in milliseconds at onCreate; Remover is posted at this time plus BANNER_REMOVE_TIME,
     * so the ten seconds count from creation, not from when the banner became visible.
     */
    private long mCreateTime;
    // Flag values
    private boolean mShown;
    /**
     * Set once the fragment removal has been attempted with an activity present; onResume then
     * removes the fragment instead of showing it again.
     */
    private boolean mCleanedUp;
    /**
     * Set by DisplayMini; afterwards any re-show posts DisplayMini at once with zero durations, so
     * a rotation or a resume does not replay the entrance.
     */
    private boolean mOnceShowAnimationStarted;
    /**
     * Once the slide-down hide has started, orientation changes no longer rebuild the banner.
     */
    private boolean mOnceHideAnimationStarted;
    // message data
    private InAppMessage mInAppMessage = null;
    private CTAController mCTAController = null;
    /**
     * Pending runnables are kept so removeWindowAndCallbacks can cancel them from mHandler before
     * they run.
     */
    private DisplayMini mDisplayMini;
    private Remover mRemover;
    // orientation monitoring to apply size changes.
    private int mCurrentOrientation = Configuration.ORIENTATION_PORTRAIT;
    // Constants
    private static final int BANNER_REMOVE_TIME = 10000; // milliseconds

    @Override
    public void hide() {
        // CTAView entry point used by the controller: animate the banner out, then remove the
        // fragment.
        hide(true /* animated */, true /* clean up */);
    }

    private void cleanUpView() {
        // Guards against committing the remove transaction twice; without an activity the flag
        // stays false, so a later call can still try.
        if (!mCleanedUp) {
            Activity activity = getActivity();
            if (activity != null) {
                FragmentManager fragmentManager = activity.getFragmentManager();
                if (fragmentManager != null) {
                    FragmentTransaction transition = fragmentManager.beginTransaction();
                    // commit can throw IllegalStateException when the activity state has already
                    // been saved; it is only logged, and mCleanedUp is still set.
                    try {
                        transition.remove(BannerFragment.this).commit();
                    } catch (IllegalStateException ise) {
                        Log.v("Fragment transaction failed.", ise);
                    }
                }
                mCleanedUp = true;
            }
        }
    }

    /**
     * animated chooses between the slide-down animator and immediate removal; cleanUp decides
     * whether the fragment is also removed, which onPause and the orientation relayout skip so
     * that the banner can come back.
     */
    private void hide(boolean animated, final boolean cleanUp) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        if (mInAppViewRef == null) {
            return;
        }
        final LinearLayout inAppView = mInAppViewRef.get();
        if (inAppView == null) {
            return;
        }
        Context activityContext = activity.getApplicationContext();

        if (animated) {
            Animator animator = AnimatorInflater.loadAnimator(activityContext, Utils.RID(activityContext, "io_repro_android_slide_down", "anim"));
            animator.setTarget(inAppView);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // End and cancel run the same teardown, so an interrupted animation still
                    // dismisses the popup and drops pending callbacks.
                    removeWindowAndCallbacks();
                    if (cleanUp) {
                        cleanUpView();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    removeWindowAndCallbacks();
                    if (cleanUp) {
                        cleanUpView();
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator.start();

            // Set after starting so reLayoutOnOrientationChanges stops rebuilding a banner that is
            // already leaving.
            mOnceHideAnimationStarted = true;
        } else {
            removeWindowAndCallbacks();
            if (cleanUp) {
                cleanUpView();
            }
        }
    }

    public static BannerFragment newInstance(InAppMessage inAppMessage) {
        BannerFragment bannerFragment = new BannerFragment();
        // The instance is retained across configuration changes, so flags, handler and message
        // survive a rotation and onCreate is not run again.
        bannerFragment.setRetainInstance(true);

        Bundle args = new Bundle();
        // The message travels as a Serializable in the arguments and is read back in onCreate.
        args.putSerializable(BannerFragment.IN_APP_MESSAGE_KEY, inAppMessage);
        bannerFragment.setArguments(args);

        return bannerFragment;
    }

    private void reLayoutOnOrientationChanges() {
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        int desiredOrientation = configuration.orientation;
        // Only a real orientation change triggers the rebuild; other configuration changes leave
        // the banner untouched.
        if (mCurrentOrientation != desiredOrientation) {
            // orientation did changed.
            mCurrentOrientation = desiredOrientation;
            // A banner already sliding out is left alone, since rebuilding it would bring it back
            // on screen.
            if (mOnceHideAnimationStarted) {
                // nothing to do anymore.
                return;
            }
            // It changed before the view hide animation has started.
            hide(false, false);
            // After the unanimated teardown without fragment removal just above, the banner is
            // rebuilt for the new screen size; with mOnceShowAnimationStarted normally true by
            // now, it reappears at once.
            show();
        }
    }

    private void removeWindowAndCallbacks() {
        // remove popup window from the view
        if (mPopupWindow != null) {
            // Nulling the popup also makes an already posted show runnable return early.
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        if (mRemover != null) {
            mHandler.removeCallbacks(mRemover);
            mRemover = null;
        }
        if (mDisplayMini != null) {
            mHandler.removeCallbacks(mDisplayMini);
            mDisplayMini = null;
        }
    }

    /**
     * Shows the given In-App Message on the window.
     *
     * @return true if show has succeeded.
     */
    private boolean show() {
        // A false result makes onResume remove the popup and the fragment and clear the
        // controller's display state.
        if (mInAppMessage == null) {
            return false;
        }

        final Activity activity = getActivity();
        if (activity == null) {
            return false;
        }
        final View rootView = activity.getWindow().getDecorView();
        if (rootView == null) {
            return false;
        }
        Context activityContext = activity.getApplicationContext();
        Resources resources = activityContext.getResources();

        activity.getWindowManager().getDefaultDisplay().getSize(new Point());
        LayoutInflater inflater = activity.getLayoutInflater();
        int rootLayoutId = Utils.RID(activityContext, "io_repro_android_activity_message_mini_popup_root", "layout");
        // Inflated without a parent because it becomes the popup's content view rather than part
        // of the activity hierarchy.
        final RelativeLayout root = (RelativeLayout) inflater.inflate(rootLayoutId, null, false);
        final LinearLayout inAppView = (LinearLayout) root.findViewById(Utils.RID(activityContext, "io_repro_android_activity_message_mini_wrapper", "id"));
        TextView title = (TextView) inAppView.findViewById(Utils.RID(activityContext, "io_repro_android_message_title", "id"));
        ImageView image = (ImageView) inAppView.findViewById(Utils.RID(activityContext, "io_repro_android_message_image", "id"));
        mInAppViewRef = new WeakReference<>(inAppView);

        Panel panel = mInAppMessage.getPanel();
        if (panel == null) {
            return false;
        }

        // resize image view
        int imageViewSize = resources.getDimensionPixelSize(Utils.RID(activityContext, "io_repro_android_banner_image_view_side_size", "dimen"));
        int bannerHeight = resources.getDimensionPixelSize(Utils.RID(activityContext, "io_repro_android_banner_height", "dimen"));
        // Centres the image vertically in the banner, rounding an odd difference up: bannerHeight
        // 100 and imageViewSize 63 give (100 - 63 + 1) / 2 = 19 px on top, bottom and left.
        int margin = (bannerHeight - imageViewSize + 1) / 2;
        ViewUtils.setLayoutParamsMargin(image, margin, margin, 0, margin);

        // set title message
        CharSequence message = panel.getBody();
        title.setText(message);
        title.setTextColor(panel.getBodyTextColor());

        // setup image
        ImageStore imageStore = ImageStore.getInstance(activityContext);
        Pair<?, Bitmap> imagePair = imageStore.getPanelImage(panel);
        // A missing panel image is allowed; the image view then keeps whatever the layout gave it.
        Bitmap bm = (imagePair != null) ? imagePair.second : null;

        if (bm != null) {
            image.setImageBitmap(bm);
        }

        // The popup height is fixed to the banner height here; its width is set later, once the
        // display size is read inside the posted runnable.
        mPopupWindow = new PopupWindow(activity);
        mPopupWindow.setContentView(root);
        mPopupWindow.setHeight(bannerHeight);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.getContentView().setSystemUiVisibility(1024);

        // Posted to the decor view so positioning and showAtLocation run after the current layout
        // pass; by then the popup may already have been removed, which the null check catches.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                if (mPopupWindow == null) {
                    return;
                }

                // With FLAG_LAYOUT_NO_LIMITS the window extends under the status bar, so the
                // banner is pushed down by the system status bar height; otherwise it starts at
                // the top of the visible display frame.
                int top = 0;
                if ((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) == WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) {
                    int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                    if (statusBarHeightId > 0) {
                        top = getResources().getDimensionPixelSize(statusBarHeightId);
                    }
                } else {
                    Rect rect = new Rect();
                    rootView.getWindowVisibleDisplayFrame(rect);
                    top = rect.top;
                }

                // calculate slide width
                Display display = activity.getWindowManager().getDefaultDisplay();
                Point point = new Point();
                display.getSize(point);
                // The popup is widened by a fifth of the screen and that extra width is padded on
                // the right of the banner: a 1080 px wide display gives slideMargin 216, popup
                // width 1296 and 216 px of right padding.
                int slideMargin = point.x / 5;
                mPopupWindow.setWidth(point.x + slideMargin);
                inAppView.setPadding(0, 0, slideMargin, 0);

                // showAtLocation throws BadTokenException when the activity window is no longer
                // valid; the banner is then not shown and no DisplayMini is scheduled.
                try {
                    mPopupWindow.showAtLocation(rootView, Gravity.TOP | Gravity.LEFT, 0, top);
                } catch (WindowManager.BadTokenException ex) {
                    Log.v(ex.toString());
                    return;
                }

                // The first show animates after a 500 ms delay; later shows post at once and
                // without animation.
                boolean mustAnimate = !mOnceShowAnimationStarted;
                mDisplayMini = new DisplayMini(BannerFragment.this, mustAnimate);
                if (mOnceShowAnimationStarted) {
                    // It is orientation change. The final state must be shown without any delay.
                    mHandler.post(mDisplayMini);
                } else {
                    mHandler.postDelayed(mDisplayMini, 500);
                }
            }
        });

        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        reLayoutOnOrientationChanges();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Flags are reset here; with the retained instance this happens only on first creation.
        mShown = false;
        mCleanedUp = false;
        mOnceShowAnimationStarted = false;
        mOnceHideAnimationStarted = false;
        mHandler = new Handler();
        mCreateTime = SystemClock.uptimeMillis();

        Bundle args = getArguments();
        if (args == null) {
            Log.e("arguments of BannerFragment is null.");
            return;
        }

        Activity activity = getActivity();
        if (activity == null) {
            Log.e("Failed to show In-App message: something goes wrong while creating Fragment");
            return;
        }

        // Retrieve in-app message object
        mInAppMessage = (InAppMessage) args.getSerializable(IN_APP_MESSAGE_KEY);
        // Create CTA controller
        mCTAController = new CTAController(this, mInAppMessage);
        // Delegates feature to determine if this message should show
        mCTAController.claimThisMessageShouldDisplay();

        // Stores the starting orientation so the first onConfigurationChanged or resumed relayout
        // compares against it.
        Context activityContext = activity.getApplicationContext();
        Resources resources = activityContext.getResources();
        Configuration configuration = resources.getConfiguration();
        mCurrentOrientation = configuration.orientation;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        Activity activity = getActivity();

        // create dummy view to return
        if (activity != null) {
            // The fragment contributes only an empty placeholder view; the visible banner lives in
            // the PopupWindow.
            return new View(activity.getApplicationContext());
        }
        return new View(container.getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing mShown makes the next onResume call show again, rebuilding the popup that
        // hide(false, false) dismisses here without removing the fragment.
        mShown = false;
        hide(false, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A retained fragment that was already cleaned up can be resumed again; it then removes
        // itself instead of showing.
        if (mCleanedUp) {
            Activity activity = getActivity();
            if (activity != null) {
                FragmentManager fragmentManager = activity.getFragmentManager();
                if (fragmentManager != null) {
                    // remove myself from the activity as soon as possible
                    try {
                        fragmentManager.beginTransaction().remove(BannerFragment.this).commit();
                    } catch (IllegalStateException ise) {
                        Log.v("Fragment transaction failed.", ise);
                    }
                }
            }
        } else {
            if (mShown) {
                // refresh myself if orientation has changed
                reLayoutOnOrientationChanges();
            } else {
                // mShown is set even when show fails, so the failure path below runs only once per
                // resume cycle.
                boolean result = show();
                mShown = true;

                if (result == false) {
                    removeWindowAndCallbacks();
                    cleanUpView();
                    mCTAController.clearDisplayState();
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Implements sine function to add bounce effect to the image.
     */
    public static class SineBounceInterpolator implements Interpolator {
        @Override
        public float getInterpolation(float input) {
            // f(t) = 1 - e^(-8t)·cos(12t): f(0) = 0, it reaches about 1.12 at t ≈ 0.26 where 12t =
            // π, and ends near 0.9997 at t = 1, so the scale pops past full size and settles.
            return (float) -(Math.pow(Math.E, -8 * input) * Math.cos(12 * input)) + 1;
        }
    }

    /**
     * Detects gesture on the mini panels.
     */
    public static class GestureListener implements GestureDetector.OnGestureListener {
        private final WeakReference<BannerFragment> mManagerRef;

        public GestureListener(BannerFragment manager) {
            mManagerRef = new WeakReference<>(manager);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true from onDown lets the detector keep delivering tap and fling events
            // for this gesture.
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            BannerFragment manager = mManagerRef.get();
            if (manager == null) {
                return false;
            }

            // A single tap triggers the controller's action at index 0; its result tells the
            // detector whether the tap was handled.
            return manager.mCTAController.performAction(0);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Negative velocityY means an upward fling, which closes the banner with
            // closeDialog(true); every fling is reported as consumed.
            if (velocityY < 0) {
                // close the panel window
                BannerFragment manager = mManagerRef.get();
                if (manager == null) {
                    return true;
                }
                manager.mCTAController.closeDialog(true);
            }
            return true;
        }
    }

    /**
     * Viewing-animations.
     */
    public static class DisplayMini implements Runnable {
        private final WeakReference<BannerFragment> mFragmentRef;
        private final boolean mWithAnimation;

        public DisplayMini(BannerFragment fragment, boolean withAnimation) {
            mFragmentRef = new WeakReference<>(fragment);
            mWithAnimation = withAnimation;
        }

        @Override
        public void run() {
            // Fragment and view are held weakly; if any of them is gone, nothing is displayed and
            // no Remover is scheduled.
            final BannerFragment fragment = mFragmentRef.get();
            if (fragment == null) {
                return;
            }
            Activity activity = fragment.getActivity();
            if (activity == null) {
                return;
            }
            if (fragment.mInAppViewRef == null) {
                Assert.assertFailed("fragment.mInAppViewRef should not be null.");
                return;
            }
            final LinearLayout inAppView = fragment.mInAppViewRef.get();
            if (inAppView == null) {
                return;
            }
            Context context = activity.getApplicationContext();
            Resources resources = context.getResources();
            final GestureDetector gDetector = new GestureDetector(activity, new GestureListener(fragment));

            Panel panel = fragment.mInAppMessage.getPanel();
            if (panel == null) {
                return;
            }
            // The banner becomes visible only here, 500 ms after the popup was shown on first
            // display.
            inAppView.setVisibility(View.VISIBLE);

            inAppView.setBackgroundColor(panel.getWindowBackgroundColor());

            // assign touch action to the panel
            inAppView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // All touches on the banner go through the gesture detector, which forwards
                    // taps and flings to GestureListener.
                    return gDetector.onTouchEvent(event);
                }
            });

            ImageView image = (ImageView) inAppView.findViewById(Utils.RID(context, "io_repro_android_message_image", "id"));

            int barHeight = resources.getDimensionPixelSize(Utils.RID(context, "io_repro_android_banner_height", "dimen"));

            // slide down with deceleration
            Animation slideAnimation = new TranslateAnimation(0, 0, -barHeight, 0);
            // The translation runs from one banner height above its final place down to it,
            // slowing as it lands.
            slideAnimation.setInterpolator(new DecelerateInterpolator());
            if (mWithAnimation) {
                slideAnimation.setDuration(200);
            } else {
                slideAnimation.setDuration(0);
            }
            inAppView.startAnimation(slideAnimation);

            // Select the image and bounce it
            float imageCenterX = barHeight / 2f;
            float imageCenterY = barHeight / 2f;
            // Scales the image from 0 to full size around a pivot at half the banner height on
            // both axes, in the image's own coordinates.
            Animation bounceAnimation = new ScaleAnimation(0f, 1f, 0f, 1f, imageCenterX, imageCenterY);
            bounceAnimation.setInterpolator(new SineBounceInterpolator());
            if (mWithAnimation) {
                bounceAnimation.setDuration(400);
                // The 200 ms offset matches the slide duration, so the bounce starts as the slide
                // ends.
                bounceAnimation.setStartOffset(200);
            } else {
                bounceAnimation.setDuration(0);
                bounceAnimation.setStartOffset(0);
            }
            // when the image stops, schedule the removal
            bounceAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The removal time is absolute: with mCreateTime at uptime 5000, Remover runs
                    // at 15000 even if the banner was re-shown later, and at once if that time has
                    // already passed.
                    fragment.mRemover = new Remover(fragment);
                    fragment.mHandler.postAtTime(fragment.mRemover, fragment.mCreateTime + BANNER_REMOVE_TIME);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            image.startAnimation(bounceAnimation);

            // Marks the entrance as done, so later shows skip both the delay and the animations.
            fragment.mOnceShowAnimationStarted = true;
        }
    }

    /**
     * Closes the banner when its display time has passed.
     */
    public static class Remover implements Runnable {
        private final WeakReference<BannerFragment> mManagerRef;

        public Remover(BannerFragment manager) {
            mManagerRef = new WeakReference<>(manager);
        }

        @Override
        public void run() {
            // Each check returns quietly when the fragment, activity or banner view is already
            // gone, as after onPause or a hide; otherwise the banner closes via
            // closeDialog(false), unlike the fling's closeDialog(true).
            BannerFragment manager = mManagerRef.get();
            if (manager == null) {
                return;
            }

            if (manager.mInAppViewRef == null) {
                return;
            }
            Activity activity = manager.getActivity();
            if (activity == null) {
                return;
            }
            final LinearLayout inAppView = manager.mInAppViewRef.get();
            if (inAppView == null) {
                return;
            }

            // close the panel window
            manager.mCTAController.closeDialog(false);
        }
    }
}
