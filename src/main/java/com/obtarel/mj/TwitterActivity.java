/*
 * Shows a share-to-Twitter screen for one episode: it loads share text and an optional image from
 * the server, signs the user in through OAuth, and posts the tweet. Sign-in runs in steps across
 * intents. oauth() fetches a request token and opens the authorization page, and the callback
 * intent reaches onNewIntent, where getAccessToken() swaps the verifier for an access token.
 * restart() then relaunches the screen with that token in extras, and onNewIntent saves it, builds
 * the Twitter client and loads the account from a cached file or the API. A successful post, or
 * error 226, flags the episode as unlocked, broadcasts completion and closes the screen.
 */
package com.obtarel.mj;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obtarel.mj.model.Episode;
import com.obtarel.mj.model.Manga;
import com.obtarel.mj.net.PostResponse;
import com.obtarel.mj.util.BroadcastAction;
import com.obtarel.mj.util.MjUtil;
import com.obtarel.mj.util.RxErr;
import com.obtarel.mj2.logs.kpi.KpiLogger;
import com.obtarel.mj2.logs.kpi.logs.UnlockPage;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Single;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

import twitter4j.RateLimitStatusEvent;
import twitter4j.RateLimitStatusListener;
import twitter4j.Status;
import twitter4j.StatusUpdate;
import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.User;
import twitter4j.auth.AccessToken;
import twitter4j.auth.OAuthAuthorization;
import twitter4j.auth.RequestToken;
import twitter4j.conf.Configuration;
import twitter4j.conf.ConfigurationBuilder;
import twitter4j.conf.ConfigurationContext;

@AndroidEntryPoint
public class TwitterActivity extends Hilt_TwitterActivity {

  EditText mEditText;

  @Inject
  public MjUtil mjUtil;

  @Inject
  public KpiLogger kpiLogger;

  /**
   * Built only in onNewIntent when the intent carries an access token; the post callable and its
   * error handling use it.
   */
  Twitter mTwitter;
  final CompositeSubscription mCompositeSubscription = new CompositeSubscription();
  private ImageView mImageView;
  /**
   * Set by oauth() and read later by getAccessToken(), so the token exchange relies on this
   * instance having run oauth() first; the same holds for mRequestToken.
   */
  private OAuthAuthorization mOAuth = null;
  private RequestToken mRequestToken = null;
  private Episode mEpisode;
  /**
   * Written when the attachment image is saved, and read on an io thread by the post callable; it
   * stays null when the share data names no image, so the tweet is sent as text only.
   */
  File mAttachedImage;
  // Picasso keeps only a weak reference to a target: the screen holds the one loading the image
  private Target mAttachedImageTarget;
  /**
   * Cache file in getFilesDir() holding the serialized account, so later opens skip the showUser
   * request.
   */
  private static final String SERIALIZED_USER_OBJ_FILENAME = ".twitter_user";
  /**
   * The authorization callback must start with this prefix; getAccessToken ignores any other
   * intent data.
   */
  private static final String CALLBACK_URL = "twitter-oauth-callback://mangabox";
  private static final String ACCESS_TOKEN = "accessToken";
  private static final String ACCESS_TOKEN_SECRET = "accessTokenSecret";

  private String getConsumerKey() {
    return "YOUR_TWITTER_CONSUMER_KEY";
  }

  private String getConsumerKeySecret() {
    return "YOUR_TWITTER_CONSUMER_SECRET";
  }

  /**
   * Returns the cached account, or null when the file is absent or can't be read; any read or cast
   * failure deletes the file so the next load falls back to the API.
   */
  private User deserializeUserObject(File userFile) {
    if (userFile.exists()) {
      ObjectInputStream is = null;
      try {
        is = new ObjectInputStream(new FileInputStream(userFile));
        return (User) is.readObject();
      } catch (Exception e) {
        mFileUtil.delete(userFile);
      } finally {
        if (is != null) {
          try {
            is.close();
          } catch (IOException e) {
          }
        }
      }
    }
    return null;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    final View view = findViewById(android.R.id.content);
    // Any touch fades the content out over 250 ms and closes the screen after 500 ms, once the
    // fade is done; the check skips finish() if the activity is already gone.
    view.animate().setDuration(250).alpha(0.0f);
    view.postDelayed(() -> {
      if (isActivityDead()) return;
      finish();
    }, 500);
    return true;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_twitter);

    final Intent intent = getIntent();
    mEpisode = intent.getParcelableExtra("episode");

    mEditText = (EditText) findViewById(R.id.status);

    getTweetData();

    mImageView = (ImageView) findViewById(R.id.thumbnail);
    // A stored token means a signed-in user, so the button starts disabled and is enabled once
    // onNewIntent loads the account; without a token it reads sign-in and stays enabled.
    String token = mPrefs.getString(ACCESS_TOKEN, null);
    final Button tweetButton = (Button) findViewById(R.id.tweetBtn);
    if (token == null) {
      tweetButton.setText(R.string.twitter_sign_in);
    } else {
      tweetButton.setEnabled(false);
    }
    tweetButton.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Preferences are read again on each tap because sign-in and failed posts add and remove
          // the token after onCreate.
          if (mPrefs.getString(ACCESS_TOKEN, null) == null) {
            oauth();
          } else {
            findViewById(R.id.tweetBtn).setEnabled(false);

            // Runs on the io scheduler; every TwitterException ends as an RxErr, so onError
            // re-enables the button even after the switch below has handled the code.
            Single<Status> single = Single.fromCallable(() -> {
              try {
                Editable editable = mEditText.getText();

                if (editable == null) {
                  throw new RxErr(39,
                    "editable is null");
                }

                String status = editable.toString();
                StatusUpdate statusUpdate = new StatusUpdate(status);

                // The file only exists once the downloaded image has been written, so a tap before
                // then posts without media.
                if (mAttachedImage != null && mAttachedImage.exists()) {
                  statusUpdate.setMedia(mAttachedImage);
                }

                final Status retValue = mTwitter.updateStatus(statusUpdate);

                // set Listener for following events
                mTwitter.addRateLimitStatusListener(new RateLimitStatusListener() {
                  // if the rate limit has been reached, show the user a toast.
                  @Override
                  public void onRateLimitReached(RateLimitStatusEvent event) {
                    showLongToastMessage(R.string.twitter_rate_limit_exceeded);
                  }

                  @Override
                  public void onRateLimitStatus(RateLimitStatusEvent event) {
                    Timber.w(
                      "Twitter status update rate limit: %s",
                      event.getRateLimitStatus().getLimit()
                    );
                  }
                });
                return retValue;
              } catch (TwitterException e) {
                switch (e.getErrorCode()) {
                  // Error 226 is handled like a successful share: the episode is unlocked and the
                  // screen closes.
                  case 226: // This request looks like it might be automated
                    enableEarlyAccess();
                    break;
                  case 187: // Duplicate Tweet
                    showLongToastMessage(R.string.twitter_tweet_duplicate);
                    break;
                  // Any other code is taken as a bad session: the stored token is cleared and
                  // restart(null, null) relaunches without token extras, so the next tap finds no
                  // token and starts oauth(). The toast shows the code and message only when a
                  // message is present.
                  default:
                    final int code = e.getErrorCode();
                    mTwitter.setOAuthAccessToken(null);
                    mPrefs.edit().remove("accessToken").apply();
                    mPrefs.edit().remove("accessTokenSecret").apply();
                    restart(null, null);

                    String errMsg = e.getErrorMessage();
                    if (errMsg != null) {
                      showLongToastMessage(getString(
                        R.string.twitter_tweet_error_message,
                        code,
                        errMsg
                      ));
                    }
                }
                throw new RxErr(58, e);
              }
            });

            // Added to the composite so onDestroy cancels it; observeOn puts the subscriber
            // callbacks on the main thread.
            mCompositeSubscription.add(single
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new SingleSubscriber<Status>() {
                @Override
                public void onSuccess(Status status) {
                  enableEarlyAccess();
                }

                @Override
                public void onError(Throwable e) {
                  // Re-enables the button for a retry unless the activity is finishing or gone, as
                  // after error 226.
                  if (!isActivityDead()) {
                    findViewById(R.id.tweetBtn).setEnabled(true);
                  }
                }
              }));
          }
        }
      });

    // Signed-in users go through restart() so the token arrives in onNewIntent, which builds the
    // client; everyone else starts sign-in at once.
    if (token != null) {
      restart(token, mPrefs.getString(ACCESS_TOKEN_SECRET, null));
    } else {
      oauth();
    }
  }

  /**
   * Fetches the episode's share content on an io thread and fills the editor on the main thread; a
   * missing manga, a failed response or bad JSON all end in onError's failure message.
   */
  private void getTweetData() {
    Single<JSONObject> single = Single.fromCallable(() -> {
      final Manga manga = mEpisode.getManga();
      if (manga == null) throw new RxErr(26, "manga == null");

      PostResponse shareContent = mPostApi.getShareContent(mEpisode.getId(), manga.getId(),
                                                                    "twitter", "pre_read");
      if (!shareContent.isSuccessful()) {
        throw new RxErr(29, shareContent.getError());
      }
      return new JSONObject(shareContent.getJson());
    });

    mCompositeSubscription.add(single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleSubscriber<JSONObject>() {
      private void initEditor(final JSONObject json) throws JSONException {
        if (json.has("result")) {
          final JSONObject result = json.getJSONObject("result");
          final TextView charCountTv = (TextView) TwitterActivity.this.findViewById(R.id.char_count_left);
          // Added before setText so the prefilled text already updates the counter and the button.
          TwitterActivity.this.mEditText.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
              // Counts down from 140 characters; left < 140 holds for any non-empty text,
              // including text over 140 characters where left goes negative, e.g. 150 characters
              // shows -10 with the button enabled.
              int left = 140 - TwitterActivity.this.mEditText.getText().toString().length();
              charCountTv.setText(String.valueOf(left));
              TwitterActivity.this.findViewById(R.id.tweetBtn).setEnabled(left < 140);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
          });
          String tweetText = result.getString("shareText");
          String shareUrl = result.getString("shareUrl");

          TwitterActivity.this.mEditText.setText(
            TwitterActivity.this.getString(R.string.twitter_tweet_body,
                                                     tweetText + "\n" + shareUrl));

          String attachmentImageUrl = result.getString("attachmentImageUrl");
          // The share data chooses the attachment: grid and page both save the episode's grid
          // image into the manga thumbnail file, other saves into a new cache file named by the
          // current time, and any other value attaches nothing.
          if ("grid".equals(attachmentImageUrl) || "page".equals(attachmentImageUrl)) {
            Manga manga = mEpisode.getManga();
            String imageUrl = mEpisode.getGridImageUrl();
            mAttachedImage = mjUtil.getMangaThumbnailImage(manga.getId());
            Picasso.get().load(imageUrl).into(mAttachedImageTarget = new Target() {
              @Override
              public void onBitmapLoaded(final Bitmap bitmap,
                Picasso.LoadedFrom from) {
                // Re-encodes the downloaded bitmap as PNG into mAttachedImage, then shows that
                // file as the preview; a write failure leaves no preview and no border.
                try (OutputStream os = new FileOutputStream(mAttachedImage)) {
                  bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                  mImageView.setImageURI(Uri.fromFile(mAttachedImage));
                  findViewById(R.id.thumbnail_border).setVisibility(View.VISIBLE);
                } catch (IOException e) {
                }
              }

              @Override
              public void onBitmapFailed(Exception e,
                Drawable errorDrawable) {
                showDataRetrievalFailureMessage(60);
              }

              @Override
              public void onPrepareLoad(Drawable placeHolderDrawable) {
              }
            });
          } else if ("other".equals(attachmentImageUrl)) {
            mAttachedImage = new File(getCacheDir(),
                      String.valueOf(System.currentTimeMillis()));
            attachmentImageUrl = result.getString("attachmentImageUrl");
            Picasso.get().load(attachmentImageUrl).into(mAttachedImageTarget = new Target() {
              @Override
              public void onBitmapLoaded(final Bitmap bitmap,
                Picasso.LoadedFrom from) {
                // Same save-and-preview step as the grid branch, but into the time-named cache
                // file.
                try (OutputStream os = new FileOutputStream(mAttachedImage)) {
                  bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                  mImageView.setImageURI(Uri.fromFile(mAttachedImage));
                  findViewById(R.id.thumbnail_border).setVisibility(View.VISIBLE);
                } catch (IOException e) {
                }
              }

              @Override
              public void onBitmapFailed(Exception e,
                Drawable errorDrawable) {
                showDataRetrievalFailureMessage(61);
              }

              @Override
              public void onPrepareLoad(Drawable placeHolderDrawable) {
              }
            });
          }
        } else {
          // A response without a result object leaves the editor empty and adds no character
          // counter.
          TwitterActivity.this.showDataRetrievalFailureMessage(7);
        }
      }

      @Override
      public void onSuccess(JSONObject json) {
        // Skips the editor setup once the activity is finishing or destroyed.
        if (isActivityDead()) return;
        try {
          initEditor(json);
        } catch (JSONException e) {
          // JSON errors in the result take the same failure path as a failed request.
          onError(e);
        }
      }

      @Override
      public void onError(Throwable e) {
        showDataRetrievalFailureMessage(6);
      }
    }));
  }

  /**
   * Builds the OAuth client from the global twitter4j configuration and requests a token bound to
   * CALLBACK_URL; both are kept in fields for getAccessToken().
   */
  final void oauth() {
    Single<String> single = Single.fromCallable(() -> {
      Configuration conf = ConfigurationContext.getInstance();
      mOAuth = new OAuthAuthorization(conf);
      mOAuth.setOAuthConsumer(getConsumerKey(),
        getConsumerKeySecret());

      try {
        mRequestToken = mOAuth.getOAuthRequestToken(CALLBACK_URL);
        return mRequestToken.getAuthorizationURL();
      } catch (Exception e) {
        throw new RxErr(54, e);
      }
    });

    // With no observeOn, onSuccess and onError run on the io thread.
    mCompositeSubscription.add(single.subscribeOn(Schedulers.io())
      .subscribe(new SingleSubscriber<String>() {
        @Override
        public void onSuccess(final String authUrl) {
          // Open the authorization page in a Chrome custom tab.
          openChromeCustomTab(authUrl, ContextCompat.getColor(TwitterActivity.this,
            R.color.twitter_blue));
        }

        @Override
        public void onError(Throwable e) {
          String msg = e.getMessage();
          if (msg == null) {
            showDataRetrievalFailureMessage(98);
          } else {
            showShortToastMessage(msg);
          }
        }
      }));
  }

  /**
   * Runs for every onNewIntent and returns null unless the intent data is the OAuth callback, so
   * token-carrying restarts have no data and stop here. Example: data starting with CALLBACK_URL
   * with oauth_verifier set is exchanged for an access token.
   */
  private void getAccessToken(final Intent intent) {
    Single<AccessToken> single = Single.fromCallable(() -> {
      Uri uri = intent.getData();
      String verifier = null;

      if (uri == null || !uri.toString().startsWith(CALLBACK_URL)) return null;

      verifier = uri.getQueryParameter("oauth_verifier");
      try {
        return mOAuth.getOAuthAccessToken(mRequestToken, verifier);
      } catch (Exception e) {
        throw new RxErr(67, e);
      }
    });

    mCompositeSubscription.add(single.subscribeOn(Schedulers.io())
      .subscribe(new SingleSubscriber<AccessToken>() {
        @Override
        public void onSuccess(AccessToken accessToken) {
          if (accessToken == null) return;

          String token = accessToken.getToken();
          String secret = accessToken.getTokenSecret();
          // A new sign-in may be a different account, so the cached user is dropped.
          new File(getFilesDir(), SERIALIZED_USER_OBJ_FILENAME).delete();
          // Relaunches with the new token so onNewIntent stores it and loads the account.
          restart(token, secret);
        }

        @Override
        public void onError(Throwable e) {
          String msg = e.getMessage();
          if (msg == null) {
            showDataRetrievalFailureMessage(99);
          } else {
            TwitterActivity.this.showShortToastMessage(msg);
          }
        }
      }));
  }

  /**
   * Called from the post callable on an io thread (error 226) and from onSuccess on the main
   * thread, so the button change is posted to the UI thread.
   */
  final void enableEarlyAccess() {
    runOnUiThread(() -> {
      if (isActivityDead()) return;
      findViewById(R.id.tweetBtn).setEnabled(true);
    });

    // Sets the episode's early-access flag, tells local listeners the share finished, and logs the
    // tap with a Unix time in seconds.
    mDb.updateEarlyAccessFlag(mEpisode.getId(), true);

    Intent intent = BroadcastAction.generateShareCompleteIntent(mEpisode.getId());
    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    kpiLogger.send(new UnlockPage.TapSharePost(
      getClass().getName(),
      mEpisode.getId(),
      System.currentTimeMillis() / 1000L
    ));
    finish();
  }

  /**
   * Starts this same activity with token and secret extras; null values relaunch it with no token,
   * and onNewIntent then skips the sign-in branch.
   */
  final void restart(final String token, final String secret) {
    Intent intent = new Intent(TwitterActivity.this, TwitterActivity.class);
    intent.putExtra(ACCESS_TOKEN, token);
    intent.putExtra(ACCESS_TOKEN_SECRET, secret);
    startActivity(intent);
  }

  @Override
  public final void onDestroy() {
    // Cancels the share-content, sign-in and post requests; the account load in onNewIntent is not
    // in the composite and relies on its own isActivityDead checks.
    if (!mCompositeSubscription.isUnsubscribed()) mCompositeSubscription.unsubscribe();
    super.onDestroy();
  }

  /**
   * Write failures are ignored, since the file only saves a showUser call on a later open.
   */
  final void serializeUserObject(final User user, final File userFile) {
    ObjectOutputStream os = null;
    try {
      os = new ObjectOutputStream(new FileOutputStream(userFile));
      os.writeObject(user);
    } catch (IOException e) {
    } finally {
      if (os != null) {
        try {
          os.close();
        } catch (IOException e) {
        }
      }
    }
  }

  @Override
  public final void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    setIntent(intent);

    String token = intent.getStringExtra(ACCESS_TOKEN);
    // Both values are written to preferences before the client is built, so onCreate and the tweet
    // button treat the user as signed in from here on.
    if (token != null) { // restarted
      final ConfigurationBuilder builder = new ConfigurationBuilder();
      String secret = intent.getStringExtra(ACCESS_TOKEN_SECRET);
      mPrefs.edit().putString(ACCESS_TOKEN, token).apply();
      mPrefs.edit().putString(ACCESS_TOKEN_SECRET, secret).apply();

      builder.setOAuthConsumerKey(getConsumerKey());
      builder.setOAuthConsumerSecret(getConsumerKeySecret());
      builder.setOAuthAccessToken(token);
      builder.setOAuthAccessTokenSecret(secret);

      final Configuration conf = builder.build();
      final TwitterFactory tf = new TwitterFactory(conf);
      mTwitter = tf.getInstance();
      final File userFile = new File(getFilesDir(), SERIALIZED_USER_OBJ_FILENAME);

      // Prefers the cached file and calls the API for the signed-in account only when the cache
      // yields nothing.
      Single<User> userSingle = Single.fromCallable(() -> {
        final User user = deserializeUserObject(userFile);
        if (user != null) return user;
        return mTwitter.showUser(mTwitter.getId());
      });

      // With no observeOn, the callbacks run on the io thread; the profile views are updated
      // through runOnUiThread.
      userSingle.subscribeOn(Schedulers.io()).subscribe(new SingleSubscriber<User>() {
        @Override
        public void onSuccess(final User user) {
          if (isActivityDead()) return;
          if (user == null) {
            mPrefs.edit().remove(ACCESS_TOKEN).apply();
            mPrefs.edit().remove(ACCESS_TOKEN_SECRET).apply();

            final Button tweetButton = (Button) findViewById(R.id.tweetBtn);
            tweetButton.setText(R.string.twitter_sign_in);
            tweetButton.setEnabled(true);
            return;
          }

          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              if (isActivityDead()) return;

              // Swaps every "normal" in the URL for "bigger" to get a larger avatar, e.g.
              // abc_normal.png becomes abc_bigger.png.
              final String profileImageUrl = user.getProfileImageURL().replace("normal", "bigger");
              final ImageView profilePic = (ImageView) findViewById(R.id.profile_pic);
              Picasso.get().load(profileImageUrl).into(profilePic);

              final TextView screenNameTv = (TextView) findViewById(R.id.screen_name);
              screenNameTv.setText(user.getName());

              final TextView accountNameTv = (TextView) findViewById(R.id.account_name);
              accountNameTv.setVisibility(View.VISIBLE);
              accountNameTv.setText(getString(R.string.twitter_screen_name, user.getScreenName()));

              final Button tweetButton = (Button) findViewById(R.id.tweetBtn);
              tweetButton.setText(R.string.twitter_tweet);
              tweetButton.setEnabled(true);
            }
          });

          // store user object
          serializeUserObject(user, userFile);
        }

        @Override
        public void onError(Throwable e) {
          if (e instanceof TwitterException) {
            final TwitterException te = (TwitterException) e;
            final int errCode = te.getErrorCode();
            final String errorMsg = te.getErrorMessage();

            switch (errCode) {
              case 89: // Invalid or expired token.
                // An invalid token is dropped so the next open starts sign-in again, and the
                // screen closes.
                mPrefs.edit().remove(ACCESS_TOKEN).apply();
                mPrefs.edit().remove(ACCESS_TOKEN_SECRET).apply();
                showLongToastMessage(errorMsg);
                finish();
                break;
              case 88: // rate limit exceeded.
                showLongToastMessage(R.string.twitter_rate_limit_exceeded);
                break;
              default:
                if (errorMsg != null) showLongToastMessage(errorMsg);
            }
          } else {
            showLongToastMessage(R.string.err_unable_to_retrieve_data, 239572);
          }
        }
      });
    }
    // Runs for every new intent, with or without token extras; only an OAuth callback intent gets
    // past its URI check.
    getAccessToken(intent);
  }
}
