/*
 * Shows one episode's pages in a ViewPager that runs right to left, with an end page, link pages
 * and ad link pages around them, plus overlay controls, an episode sheet and a thumbnail strip.
 * loadEpisode reads the page list from the content's cache directory or from the server, and
 * applyTextList turns it into page URLs. initPager, setupPager and updatePageViews then run in
 * that order, since each uses state the one before it set. PageAdapter decodes each page from its
 * cached file or downloads it there, while a background stream fetches pages ahead; receivers
 * registered in onAttach and removed in onDetach handle finished shares.
 */
package com.obtarel.mj.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obtarel.mj.FacebookActivity;
import com.obtarel.mj.R;
import com.obtarel.mj.TwitterActivity;
import com.obtarel.mj.db.Database;
import com.obtarel.mj.model.AdLinkPage;
import com.obtarel.mj.model.Episode;
import com.obtarel.mj.model.LinkPage;
import com.obtarel.mj.util.AppInfo;
import com.obtarel.mj.util.BroadcastAction;
import com.obtarel.mj.util.XorInputStream;
import com.obtarel.mj.widget.MyViewPager;
import com.obtarel.mj.widget.MyWebView;
import com.obtarel.mj.widget.ViewerImageView;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.koushikdutta.ion.Ion;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The older episode viewer: the pages of one episode in a pager that runs right to left (the
 * last page first), after them the link pages and an end page with the way back to the magazine;
 * a tap shows or hides the controls, the menu lists the magazine's episodes. Pages are fetched
 * to a cache directory and unmasked with the episode's key. The page reached is kept per episode.
 */
public class PortraitEpisodeViewerFragment extends BaseFragment {

    public static final String TAG = PortraitEpisodeViewerFragment.class.getSimpleName();

    Episode content;
    Episode currentEpisode;
    ArrayList<Episode> episodes;
    View rootView;
    MyViewPager viewPager;
    MyWebView webView;
    View progressView;
    RecyclerView thumbnailList;
    View recyclerView;
    GestureDetector gestureDetector;
    android.content.SharedPreferences prefs;
    String cacheDir;
    /**
     * Holds page URLs from the last page to the first, matching pager order; leftPages takes list
     * indexes 0, 2, 4 and rightPages the odd ones.
     */
    ArrayList<String> pageUrls = new ArrayList<>();
    ArrayList<String> leftPages = new ArrayList<>();
    ArrayList<String> rightPages = new ArrayList<>();
    final ArrayList<LinkPage> pageLinks = new ArrayList<>();
    final ArrayList<AdLinkPage> linkPages = new ArrayList<>();
    /**
     * Emptied by access$10100 once a preroll ad can't be shown.
     */
    final SparseArray<View> prerollViews = new SparseArray<>();
    final PageTracker pageTracker = new PageTracker();
    boolean reverseOrder;
    boolean controlsHidden;
    boolean transitioning;
    boolean touching;
    boolean autoHide = true;
    boolean hasExtraPages;
    boolean internalLink;
    AlertDialog dialog;
    AlertDialog bonusDialog;
    String bonusUrl;
    String rewardUrl;

    private boolean paired;
    private boolean closing;
    private View controls;
    private TextView pageNumber;
    private BottomSheetDialog bottomSheet;
    private BroadcastReceiver receiver;
    private BroadcastReceiver shareReceiver;
    /**
     * Holds the prefetch stream so that onDestroyView can stop it.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public static PortraitEpisodeViewerFragment newInstance(Bundle arguments) {
        PortraitEpisodeViewerFragment fragment = new PortraitEpisodeViewerFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // prefs is set here from the base class so that onCreate, which the lifecycle runs after
        // onAttach, can read the auto-hide setting.
        prefs = mPrefs;
        receiver = new PortraitEpisodeViewerFragment$39(this);
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new ActionIntentFilter(this));
        // The share screens (started by access$10300) tell of a finished share as the current screens
        // hear it: the episode id. For this viewer's episode the unlock goes to the older home's table,
        // and the older home and viewer hear it as they listen for it: the Episode.
        shareReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // A broadcast naming another episode is ignored; the id is read as a long extra.
                if (content == null || intent.getLongExtra("episode", 0) != content.getId()) return;
                Database.getInstance().setViewPermitted(content.getId(), true);
                LocalBroadcastManager.getInstance(c).sendBroadcast(new Intent("action_share_complete").putExtra("episode", content));
            }
        };
        LocalBroadcastManager.getInstance(context).registerReceiver(shareReceiver, new IntentFilter(BroadcastAction.ACTION_SHARE_COMPLETE));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        content = requireArguments().getParcelable("episode");
        currentEpisode = content;
        // A missing list becomes empty, so the thumbnails, the sheet and the end page's next
        // button simply show nothing.
        episodes = requireArguments().getParcelableArrayList("episode_list");
        if (episodes == null) {
            episodes = new ArrayList<>();
        }
        autoHide = prefs.getBoolean("viewer_auto_hide", true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_episode_viewer, container, false);
        viewPager = rootView.findViewById(R.id.view_pager);
        webView = rootView.findViewById(R.id.web_view);
        progressView = rootView.findViewById(R.id.activity_circle);
        controls = rootView.findViewById(R.id.controls);
        pageNumber = rootView.findViewById(R.id.page_number);
        thumbnailList = rootView.findViewById(R.id.thumbnails);
        recyclerView = thumbnailList;
        thumbnailList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        thumbnailList.setAdapter(new ThumbnailAdapter());
        rootView.findViewById(R.id.menu_button).setOnClickListener(new PortraitEpisodeViewerFragment$40(this));

        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (controlsHidden) {
                    animateIn();
                } else {
                    hideControls();
                }
                return true;
            }
        });
        viewPager.setOnTouchListener(new PortraitEpisodeViewerFragment$1(this));
        webView.setOnTouchListener(new PortraitEpisodeViewerFragment$35(this));
        webView.setWebViewListener(new PortraitEpisodeViewerFragment$13(this));
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadEpisode(content);
        rootView.postDelayed(new PortraitEpisodeViewerFragment$10(this), 3000L);
    }

    @Override
    public void onDestroyView() {
        // Set before the teardown so that isClosing is already true while the pager and the web
        // view go.
        closing = true;
        subscriptions.unsubscribe();
        if (webView != null) {
            // The web view is destroyed and dropped, and code that touches it, such as
            // updateLayout, checks for null.
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Pairs with the two registrations made in onAttach.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver);
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(shareReceiver);
        super.onDetach();
    }

    // ---- state ----

    final boolean isGone() {
        return isActivityDead();
    }

    /**
     * isGone looks only at the activity; isClosing also turns true once onDestroyView has begun.
     */
    final boolean isClosing() {
        return closing || isActivityDead();
    }

    final boolean isActivityFinishing() {
        return getActivity() == null || getActivity().isFinishing();
    }

    /**
     * The paired setting counts only in landscape, so turning to portrait drops back to single
     * pages without clearing the flag.
     */
    final boolean isPaired() {
        return paired && isLandscape();
    }

    final void setPaired(boolean paired) {
        this.paired = paired;
    }

    final int getLeadCount() {
        return pageLinks.size();
    }

    final int getTrailCount() {
        return linkPages.size();
    }

    /** Pager items: the end page, the link pages, the pages (or spreads), the ad link pages. */
    final int getPageCount() {
        // Example: 2 link pages, 10 pages, 1 ad link page and no pairing give 1 + 2 + 10 + 1 = 14
        // items.
        return 1 + getLeadCount() + (isPaired() ? leftPages.size() : pageUrls.size()) + getTrailCount();
    }

    /** The number of the page shown, counted from the first page. */
    final int getPageIndex() {
        // The items run end page, link pages, last page to first, then ad link pages, so page 1
        // sits at item count − trail − 1. Example with 14 items and 1 trailing: item 12 gives 14 −
        // 12 − 1 = 1 and item 3 gives 10; results outside 1..10 are extra pages.
        return getPageCount() - viewPager.getCurrentItem() - getTrailCount();
    }

    // ---- loading ----

    /** Reads the episode's page list (cached, else from storage) and opens its pages. */
    private void loadEpisode(Episode episode) {
        content = episode;
        currentEpisode = episode;
        reverseOrder = episode.getPageStart() == 1;
        // The content's own files dir, which a sync or a refresh of the content clears.
        cacheDir = AppInfo.getInstance().getContentDir(episode.getId()).getPath() + File.separator;
        // mkdirs is needed because the first open of an episode, or a cleared directory, leaves no
        // folder for the list and page files.
        new File(cacheDir).mkdirs();
        // The strip is refreshed so that its border moves to the new current episode set above.
        if (thumbnailList.getAdapter() != null) {
            thumbnailList.getAdapter().notifyDataSetChanged();
        }
        showLoading();
        // Episodes with a JSON list URL use filenames.json and the others use filenames.txt, so
        // the two formats never share a cache file.
        boolean json = episode.getFilenamesJsonUrl() != null;
        File list = new File(cacheDir + (json ? "filenames.json" : "filenames.txt"));
        // length is 0 both for a missing file and for an empty one, so either case goes to the
        // network.
        if (list.length() != 0) {
            try {
                String cached = new String(java.nio.file.Files.readAllBytes(list.toPath()), java.nio.charset.StandardCharsets.UTF_8);
                if (json) {
                    applyPageList(cached);
                } else {
                    applyTextList(cached);
                }
                dismissLoading();
                return;
            } catch (IOException e) {
                // An unreadable cache file is removed, and the list is fetched as if it had never
                // been cached.
                list.delete();
            }
        }
        // The text list lives beside the pages under the base URL; using the updated date as the
        // query makes a changed episode a new URL.
        String url = json ? episode.getFilenamesJsonUrl() : episode.getBaseUrl() + "/filenames.txt?" + episode.getUpdatedDate();
        if (json) {
            Ion.with(this).load(url).asString().withResponse().setCallback(new PortraitEpisodeViewerFragment$12(this, list));
        } else {
            Ion.with(this).load(url).asString().withResponse().setCallback(new PortraitEpisodeViewerFragment$11(this, list));
        }
    }

    /** The JSON page list: [{"filename": url}, ...] in page order. */
    final void applyPageList(String json) {
        ArrayList<String> names = new ArrayList<>();
        // Each array element must be an object with a string filename; anything else makes Gson
        // throw.
        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
            names.add(element.getAsJsonObject().get("filename").getAsString());
        }
        StringBuilder text = new StringBuilder();
        // Joining with newlines sends the JSON list through the same path as the text list.
        // Example: [{"filename":"a.jpg"},{"filename":"b.jpg"}] becomes a.jpg, a newline, then
        // b.jpg.
        for (String name : names) {
            text.append(text.length() == 0 ? "" : "\n").append(name);
        }
        applyTextList(text.toString());
    }

    /** One page a line, as PortraitEpisodeViewerFragment$11 reads a fresh list. */
    private void applyTextList(String text) {
        String[] lines = text.trim().split("\n");
        // trim drops a trailing newline that would otherwise count as an extra page.
        content.setNumPages(lines.length);
        pageUrls = new ArrayList<>(lines.length);
        leftPages = new ArrayList<>();
        rightPages = new ArrayList<>();
        // The loop walks the lines backwards so that pageUrls[0] is the last page, the order the
        // pager items take. Example with five lines: pageUrls is 4,3,2,1,0, leftPages is 4,2,0 and
        // rightPages is 3,1.
        for (int k = lines.length - 1; k >= 0; k--) {
            // Absolute URLs are kept as they are; a bare name becomes the base URL, a slash and
            // the name, with the updated date as the query.
            String url = lines[k].startsWith("http") ? lines[k] : content.getBaseUrl() + "/" + lines[k] + "?" + content.getUpdatedDate();
            pageUrls.add(url);
            if (k % 2 == 0) {
                leftPages.add(url);
            } else {
                rightPages.add(url);
            }
        }
        // initPager must run before setupPager, because the link page counts it fills decide
        // getPageCount and so the item that setupPager opens.
        initPager(lines.length);
        setupPager();
        updatePageViews();
    }

    /** The link pages around the pages, and the pages fetched ahead into the cache. */
    final void initPager(int pageCount) {
        // Both lists are cleared so that switching episodes doesn't carry the previous episode's
        // link pages over.
        pageLinks.clear();
        linkPages.clear();
        pageLinks.addAll(Database.getInstance().getLinkPages(content.getId()));
        // The preroll ad is a link page before the first page.
        if (prefs.getInt("preroll_ad_on", 0) == 1) {
            AdLinkPage preroll = new AdLinkPage();
            preroll.setContentId(content.getId());
            preroll.setParamWebUrl("amoad");
            linkPages.add(preroll);
        }
        hasExtraPages = getLeadCount() + getTrailCount() > 0;
        OkHttpClient client = new OkHttpClient();
        // The stream works on a copy, so a later load can replace the list while it runs.
        // concatMap fetches one page at a time in list order on the io scheduler, and the
        // subscription is kept for onDestroyView.
        subscriptions.add(Observable.from(new ArrayList<>(pageUrls))
                .filter(new PortraitEpisodeViewerFragment$31(this))
                .concatMap(new PortraitEpisodeViewerFragment$30(this, client))
                .subscribeOn(Schedulers.io())
                .subscribe(new PortraitEpisodeViewerFragment$32(this)));
    }

    final void setupPager() {
        viewPager.setAdapter(new PageAdapter());
        viewPager.addOnPageChangeListener(new PortraitEpisodeViewerFragment$24(this));
        // The page reached is saved per episode under viewer_page_p_ plus the episode id, with 1
        // as the default.
        int saved = prefs.getInt("viewer_page_p_" + content.getId(), 1);
        // A saved page outside 1..pages, such as 12 in a 10-page episode, falls back to 1.
        int page = saved < 1 || saved > pageUrls.size() ? 1 : saved;
        // This is the inverse of getPageIndex: with 14 items and 1 trailing, page 1 opens item 12.
        viewPager.setCurrentItem(getPageCount() - page - getTrailCount(), false);
    }

    /** The page number of the page shown. */
    final void updatePageViews() {
        int offset = getPageIndex();
        // An index of 0 or less is an ad link page, and one above the page count is the end page
        // or a link page; both hide the number.
        if (offset <= 0 || offset > pageUrls.size()) {
            PortraitEpisodeViewerFragment.access$9000(this);
        } else {
            PortraitEpisodeViewerFragment.access$7200(this, String.valueOf(offset), String.valueOf(pageUrls.size()));
        }
    }

    /** The page's file, unmasked with the episode's key. */
    final Bitmap decodeBitmap(File file) {
        // The XorInputStream wraps the file with the episode's encode key, and try-with-resources
        // closes it even when decoding fails.
        try (InputStream in = new XorInputStream(new FileInputStream(file), content.getEncodeKey())) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException | OutOfMemoryError e) {
            return null;
        }
    }

    final void reloadPage(int position, ViewGroup container) {
        String url = urlAt(position);
        if (url == null) {
            return;
        }
        // The cached copy is deleted first, so the page is written afresh from the server.
        File file = new File(cacheDir + toFileName(url));
        file.delete();
        // The page's view is found by the position tag PageAdapter gave it; if it is no longer in
        // the container, nothing is fetched.
        ImageView imageView = container.findViewWithTag(Integer.toString(position));
        if (imageView != null) {
            Ion.with(this).load(url).write(file).setCallback(new PortraitEpisodeViewerFragment$26(this, imageView, position, container));
        }
    }

    final void showPlaceholder(ImageView imageView, ViewGroup container) {
        imageView.setImageDrawable(null);
        imageView.setBackgroundColor(Color.DKGRAY);
    }

    final void showLoading() {
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
    }

    final void dismissLoading() {
        if (progressView != null) {
            // Posted so that it runs on the UI thread through the view's queue, whichever thread
            // calls dismissLoading.
            progressView.post(new PortraitEpisodeViewerFragment$3(this));
        }
    }

    /** A page list that can't be read: the episode is read again from the server. */
    final void handleError(int code) {
        showDataRetrievalFailureMessage(code);
        // PortraitEpisodeViewerFragment$22 runs on a new thread, off the UI thread.
        new Thread(new PortraitEpisodeViewerFragment$22(this)).start();
    }

    // ---- controls and menus ----

    final void hideControls() {
        // Skipped once the activity is gone, so a late end action doesn't touch a dead view.
        if (isGone() || controls == null) {
            return;
        }
        controls.setVisibility(View.GONE);
        controlsHidden = true;
    }

    final void animateIn() {
        if (controls != null) {
            controls.setVisibility(View.VISIBLE);
            // Alpha starts at 0 so the controls fade in over 200 ms; transitioning clears when the
            // fade ends.
            controls.setAlpha(0f);
            controls.animate().alpha(1f).setDuration(200L).withEndAction(() -> transitioning = false);
        }
        controlsHidden = false;
    }

    final void animateOut() {
        if (controls != null) {
            // The fade out ends in hideControls, which sets GONE and controlsHidden, so the tap
            // handler fades the controls in next time.
            controls.animate().alpha(0f).setDuration(200L).withEndAction(() -> {
                transitioning = false;
                hideControls();
            });
        }
    }

    /** Content moves below the controls when they show. */
    final void updateLayout() {
        if (webView != null) {
            webView.requestLayout();
        }
    }

    /** The magazine's episodes in a sheet; a tap opens one. */
    final void showMenu() {
        if (isGone()) {
            return;
        }
        ListView list = new ListView(getContext());
        Database database = Database.getInstance();
        list.setAdapter(new EpisodeSelectorAdapter(this, episodes, currentEpisode, database));
        list.setOnItemClickListener(new EpisodeItemClickListener(this, episodes, currentEpisode, database));
        // The sheet is kept so that hideMenu, hideMenus and dismissBottomSheet can close it later.
        bottomSheet = new BottomSheetDialog(requireContext());
        bottomSheet.setContentView(list);
        bottomSheet.show();
        // Posted so that it runs after show has returned and the list is attached.
        list.post(new PortraitEpisodeViewerFragment$2(this, list, episodes, currentEpisode));
    }

    final void hideMenu() {
        dismissBottomSheet();
    }

    final void hideMenus() {
        dismissBottomSheet();
        hideControls();
    }

    final void dismissBottomSheet() {
        if (bottomSheet != null && bottomSheet.isShowing()) {
            bottomSheet.dismiss();
        }
    }

    // ---- episodes ----

    final void switchEpisode(Episode episode) {
        loadEpisode(episode);
    }

    final void openEpisode(Episode episode) {
        loadEpisode(episode);
    }

    final void refreshEpisode(Episode episode) {
        if (thumbnailList != null && thumbnailList.getAdapter() != null) {
            thumbnailList.getAdapter().notifyItemChanged(episodes.indexOf(episode));
        }
    }

    // ---- links ----

    /** A link of the viewer's own pages: the reward and bonus pages, else a dialog it asks for. */
    final void handleInternalUrl(Object source, String url) {
        // The target page is the url query parameter. For example, a link containing
        // open_reward_dialog with url=X opens X in a reward dialog and keeps X in rewardUrl.
        Uri uri = Uri.parse(url);
        String page = uri.getQueryParameter("url");
        if (url.contains("open_reward_dialog") && page != null) {
            rewardUrl = page;
            dialog = webDialog(page, R.string.cancel, new PortraitEpisodeViewerFragment$33(this), true);
        } else if (url.contains("open_bonus_dialog") && page != null) {
            bonusUrl = page;
            bonusDialog = webDialog(page, R.string.cancel, new PortraitEpisodeViewerFragment$36(this), false);
        } else {
            // Any other link, and a dialog link without a url parameter, goes to
            // processInternalUrl with the main web view.
            processInternalUrl(webView, url);
        }
    }

    private AlertDialog webDialog(String url, int cancel, android.content.DialogInterface.OnClickListener onCancel, boolean reward) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_web_view, null);
        MyWebView web = view.findViewById(R.id.web_view);
        // The reward and bonus dialogs get different web view clients; otherwise they are built
        // the same way.
        web.setWebViewClient(reward ? new PortraitEpisodeViewerFragment$34(this, view) : new PortraitEpisodeViewerFragment$37(this, view));
        web.loadUrl(url);
        AlertDialog alert = new AlertDialog.Builder(requireContext()).setView(view).setNegativeButton(cancel, onCancel).create();
        alert.show();
        return alert;
    }

    final void openUrl(String url) {
        openExternalBrowser(url);
    }

    final void openExternalUrl(String url) {
        openExternalBrowser(url);
    }

    // ---- what the pieces reach through the accessors ----

    /** A preroll ad could not be shown: its holders go. */
    static void access$10100(PortraitEpisodeViewerFragment fragment) {
        // Each stored preroll view has its holder hidden, and then the map is emptied so that
        // later calls find nothing.
        for (int i = 0; i < fragment.prerollViews.size(); i++) {
            View holder = fragment.prerollViews.valueAt(i).findViewById(R.id.preroll_ad_holder);
            if (holder != null) {
                holder.setVisibility(View.GONE);
            }
        }
        fragment.prerollViews.clear();
    }

    /** Share to read: a post on Twitter or Facebook unlocks the episode early. */
    static void access$10300(PortraitEpisodeViewerFragment fragment) {
        if (fragment.isGone()) {
            return;
        }
        new AlertDialog.Builder(fragment.requireContext())
                .setItems(new CharSequence[]{"Twitter", "Facebook"}, (dialog, which) -> {
                    // Item 0 is Twitter and any other item is Facebook. The episode goes along as
                    // the episode extra, which the share receiver matches by id on the way back.
                    Intent intent = new Intent(fragment.getActivity(), which == 0 ? TwitterActivity.class : FacebookActivity.class);
                    intent.putExtra("episode", fragment.content);
                    fragment.startActivity(intent);
                }).show();
    }

    /** A spread's number as the single page number it starts with. */
    static int access$6000(PortraitEpisodeViewerFragment fragment, int offset) {
        // Math.max keeps the result at 1 or more. Example: spread 3 is page 4 when the episode's
        // position is 0 and page 5 otherwise; spread 1 at position 0 gives 0, which is raised to
        // 1.
        return Math.max(1, offset * 2 - (fragment.content.getPosition() == 0 ? 2 : 1));
    }

    /** A single page number as the number of the spread holding it. */
    static int access$7400(PortraitEpisodeViewerFragment fragment, int offset) {
        // Integer division rounds down. Example: at position 0, pages 4 and 5 both give spread 3;
        // at other positions, pages 5 and 6 both give spread 3.
        return (offset + (fragment.content.getPosition() == 0 ? 2 : 1)) / 2;
    }

    /** The ad of an ad link page goes into the page's holder. */
    static void access$6900(PortraitEpisodeViewerFragment fragment, int position, AdLinkPage page) {
        fragment.viewPager.post(new PortraitEpisodeViewerFragment$14(fragment, position, new com.obtarel.mj.model.Page(position)));
    }

    static void access$7200(PortraitEpisodeViewerFragment fragment, String page, String total) {
        if (fragment.pageNumber != null) {
            fragment.pageNumber.setVisibility(View.VISIBLE);
            // Shows, for example, 3 / 10.
            fragment.pageNumber.setText(page + " / " + total);
        }
    }

    static void access$7600(PortraitEpisodeViewerFragment fragment, Episode episode) {
        fragment.loadEpisode(episode);
    }

    /** An extra page shows: no page number. */
    static void access$9000(PortraitEpisodeViewerFragment fragment) {
        if (fragment.pageNumber != null) {
            fragment.pageNumber.setVisibility(View.INVISIBLE);
        }
    }

    /** The next page is the pager's previous item: it runs right to left. */
    static void access$9100(PortraitEpisodeViewerFragment fragment) {
        // Clamped at item 0, the end page; access$9200 moves the other way without a bound, which
        // ViewPager itself caps at its last item.
        fragment.viewPager.setCurrentItem(Math.max(0, fragment.viewPager.getCurrentItem() - 1));
    }

    static void access$9200(PortraitEpisodeViewerFragment fragment) {
        fragment.viewPager.setCurrentItem(fragment.viewPager.getCurrentItem() + 1);
    }

    /** The episode's details are fetched again in the background. */
    static void access$9600(PortraitEpisodeViewerFragment fragment) {
        new Thread(new PortraitEpisodeViewerFragment$29(fragment)).start();
    }

    static JsonElement parseJsonObject(String json) {
        return JsonParser.parseString(json);
    }

    static JsonElement parseResponse(String json) {
        return JsonParser.parseString(json);
    }

    /** The cache file name of a page: its path without the query. */
    static String toFileName(String url) {
        String path = Uri.parse(url).getPath();
        // The query is dropped, so a new updated date reuses the same file name. Example: a URL
        // with the path /x/p1.jpg and any query becomes _x_p1.jpg, and a URL with no path falls
        // back to the hex of its hash code.
        return path == null ? Integer.toHexString(url.hashCode()) : path.replace('/', '_');
    }

    private String urlAt(int position) {
        // Position 0 is the end page and the next getLeadCount items are link pages; the rest
        // index pageUrls. Example with 2 link pages: item 3 is pageUrls[0], the last page, and
        // items past the pages give null.
        int index = position - 1 - getLeadCount();
        return index >= 0 && index < pageUrls.size() ? pageUrls.get(index) : null;
    }

    /** Records how far each episode was read. */
    final class PageTracker {
        void trackPage(int position, long episodeId) {
            int page = getPageIndex();
            // Only extra pages are skipped and the stored page only grows, so paging back never
            // lowers how far the episode was read.
            if (page >= 1 && page <= pageUrls.size() && page > Database.getInstance().getReadPage(episodeId)) {
                Database.getInstance().setReadPage(episodeId, page);
            }
        }
    }

    /** Item 0 is the end page; then the link pages, the pages from the last to the first, the ad link pages. */
    private final class PageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return getPageCount();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view;
            String url = urlAt(position);
            // The branches go by position, so their order matters: the end page first, then the
            // trailing ad link pages, then pages with a URL; whatever is left is a link page.
            if (position == 0) {
                view = endPage(container);
            } else if (position >= getPageCount() - getTrailCount()) {
                // an ad link page: the ad goes into its holder
                view = new RelativeLayout(container.getContext());
                // The position tag matches the scheme of the other items, and the id is the one
                // access$10100 looks up.
                view.setId(R.id.preroll_ad_holder);
                view.setTag(Integer.toString(position));
            } else if (url != null) {
                ViewerImageView imageView = new ViewerImageView(container.getContext(), null);
                imageView.setTag(Integer.toString(position));
                File file = new File(cacheDir + toFileName(url));
                // A cached file is decoded at once; a missing, empty or undecodable one is
                // downloaded into the same file, and PortraitEpisodeViewerFragment$25 gets the
                // view, the position and the container.
                Bitmap bitmap = file.length() != 0 ? decodeBitmap(file) : null;
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                } else {
                    Ion.with(PortraitEpisodeViewerFragment.this).load(url).write(file)
                            .setCallback(new PortraitEpisodeViewerFragment$25(PortraitEpisodeViewerFragment.this, imageView, position, container));
                }
                view = imageView;
            } else {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setTag(Integer.toString(position));
                int lead = position - 1;
                // A link page without an image URL stays an empty ImageView.
                String image = lead < getLeadCount() ? pageLinks.get(lead).getImageUrl() : null;
                if (image != null) {
                    File file = new File(cacheDir + toFileName(image));
                    Ion.with(PortraitEpisodeViewerFragment.this).load(image).write(file)
                            .setCallback(new PortraitEpisodeViewerFragment$23(PortraitEpisodeViewerFragment.this, imageView, container));
                }
                view = imageView;
            }
            container.addView(view);
            return view;
        }

        private View endPage(ViewGroup container) {
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.view_episode_end, container, false);
            // Tagged "0" like the position tags of the other items, so the end page is found the
            // same way.
            view.setTag("0");
            ProgressBar progressBar = view.findViewById(R.id.activity_circle);
            view.findViewById(R.id.back_to_magazine).setOnClickListener(
                    new PortraitEpisodeViewerFragment$17(PortraitEpisodeViewerFragment.this, currentEpisode, progressBar, Database.getInstance()));
            view.findViewById(R.id.share_to_read).setOnClickListener(new PortraitEpisodeViewerFragment$18(PortraitEpisodeViewerFragment.this, currentEpisode));
            // indexOf gives -1 for an episode that is not in the list, which makes next 0 and
            // hides the button, just as for the last episode.
            int next = episodes.indexOf(currentEpisode) + 1;
            View nextButton = view.findViewById(R.id.next_episode);
            if (next > 0 && next < episodes.size()) {
                nextButton.setOnClickListener(new PortraitEpisodeViewerFragment$4(PortraitEpisodeViewerFragment.this, episodes.get(next)));
            } else {
                nextButton.setVisibility(View.GONE);
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /** The magazine's episodes as thumbnails. */
    private final class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailViewHolder> {

        @Override
        public int getItemCount() {
            return episodes.size();
        }

        @Override
        public ThumbnailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ThumbnailViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rvi_episode_thumbnail, parent, false));
        }

        @Override
        public void onBindViewHolder(ThumbnailViewHolder holder, int position) {
            Episode episode = episodes.get(position);
            // Only the current episode shows its border; the others stay INVISIBLE so every row
            // keeps the same size.
            holder.border.setVisibility(episode.equals(currentEpisode) ? View.VISIBLE : View.INVISIBLE);
            holder.title.setText(episode.getDisplayVolume());
            if (episode.getGridImageUrl() != null && !episode.getGridImageUrl().isEmpty()) {
                Picasso.get().load(episode.getGridImageUrl()).into(holder.thumbnail);
            } else {
                // A row without an image cancels any pending load for this recycled view, so an
                // earlier episode's image can't arrive late, and then clears it.
                Picasso.get().cancelRequest(holder.thumbnail);
                holder.thumbnail.setImageDrawable(null);
            }
            holder.itemView.setOnClickListener(new EpisodeClickListener(PortraitEpisodeViewerFragment.this, episode));
        }
    }
}
