package com.branodex.android.ad.sdk.internal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.util.Log;

import com.branodex.android.ad.sdk.Advertisement;
import com.branodex.android.ad.sdk.util.BeanJsonUtil;
import com.branodex.android.ad.sdk.util.ImageCache;
import com.branodex.android.ad.sdk.util.ImageUtil;

import org.json.JSONObject;

/**
 * The implementation class of {@link Advertisement}.<br>
 * This class is not meant to be used by client code directly.
 * Do not use this class.<br>
 */
class GNAdvertisement implements Advertisement
{
    /** TAG name for logging. */
    static String TAG_NAME = "GNAdvertisement";

    private String                               title;
    private String                               content;
    private String                               iconImageUrl;
    private static final int                     IC_WIDTH              = 100;
    private static final int                     IC_HEIGHT             = 100;
    private String                               bannerImageUrl;
    private static final int                     BN_WIDTH              = 600;
    private static final int                     BN_HEIGHT             = 360;
    private String                               mediaId;
    private String                               mediaUserId;
    private String                               frameId;
    private String                               url;
    private OpenType                             openType;

    private String                               bidId;
    private String                               impressionId;
    private String                               clickId;
    private String                               provider;

    private ImpStatus                            impStatus             = ImpStatus.UNIMPED;
    private ClickStatus                          clickStatus           = ClickStatus.UNCLICKED;
    private int                                  impSentFailureNum;
    private int                                  clickSentFailureNum;

    private Long                                 storageRecordId;

    ImageCache                                   imageCache;
    private OnImageFetchedListener              iconImageFetchListener;
    private OnImageFetchedListener               bannerImageFetchListener;

    /**
     * Advertisement implementation.
     * {@inheritDoc}
     */
    @Override
    public String getTitle()
    {
        return title;
    }

    /**
     * Sets the ad title. Package clients can call this.
     * @param title ad title
     */
    void setTitle(String title)
    {
        this.title = title;
    }

    /**
     * Advertisement implementation.
     * {@inheritDoc}
     */
    @Override
    public String getContent()
    {
        return content;
    }

    /**
     * Sets the ad content. Package clients can call this.
     * @param content ad content
     */
    void setContent(String content)
    {
        this.content = content;
    }

    /**
     * Advertisement implementation.
     * {@inheritDoc}
     */
    @Override
    public String getIconImageUrl()
    {
        return iconImageUrl;
    }

    /**
     * Sets the icon image URL. Package clients can call this.
     * @param iconImageUrl icon image URL
     */
    void setIconImageUrl(String iconImageUrl)
    {
        this.iconImageUrl = iconImageUrl;
    }

    /**
     * Advertisement implementation.
     * {@inheritDoc}
     */
    @Override
    public String getBannerImageUrl()
    {
        return bannerImageUrl;
    }

    /**
     * Sets the banner image URL. Package clients can call this.
     * @param bannerImageUrl banner image URL
     */
    void setBannerImageUrl(String bannerImageUrl)
    {
        this.bannerImageUrl = bannerImageUrl;
    }

    /**
     * Advertisement implementation.
     * {@inheritDoc}
     */
    @Override
    public String getMediaId()
    {
        return mediaId;
    }

    /**
     * Sets the media ID. Package clients can call this.
     * @param mediaId media ID
     */
    void setMediaId(String mediaId)
    {
        this.mediaId = mediaId;
    }

    /**
     * Advertisement implementation.
     * {@inheritDoc}
     */
    @Override
    public String getMediaUserId()
    {
        return mediaUserId;
    }

    /**
     * Sets the media user ID. Package clients can call this.
     * @param mediaUserId media user ID
     */
    void setMediaUserId(String mediaUserId)
    {
        this.mediaUserId = mediaUserId;
    }

    /**
     * Advertisement implementation.
     * {@inheritDoc}
     */
    @Override
    public String getFrameId()
    {
        return frameId;
    }

    /**
     * Sets the frame ID. Package clients can call this.
     * @param frameId frame ID
     */
    void setFrameId(String frameId)
    {
        this.frameId = frameId;
    }

    /**
     * Advertisement implementation.
     * {@inheritDoc}
     */
    @Override
    public String getUrl()
    {
        return url;
    }

    /**
     * Sets the URL. Package clients can call this.
     * @param url url
     */
    void setUrl(String url)
    {
        this.url = url;
    }

    /**
     * Advertisement implementation.
     * {@inheritDoc}
     */
    @Override
    public OpenType getOpenType()
    {
        return openType;
    }

    /**
     * Sets the open type. Package clients can call this.
     * @param browser the open type
     */
    void setOpenType(OpenType browser)
    {
        openType = browser;
    }

    /**
     * Gets the bid ID. This value is not provided to client.
     * @return bid ID
     */
    String getBidId()
    {
        return bidId;
    }

    /**
     * Sets the bid ID. Package clients can call this.
     * @param bidId bid ID
     */
    void setBidId(String bidId)
    {
        this.bidId = bidId;
    }

    /**
     * Gets the impression ID. This value is not provided to client.
     * @return impression ID
     */
    String getImpressionId()
    {
        return impressionId;
    }

    /**
     * Sets the impression ID. Package clients can call this.
     * @param impressionId impression ID
     */
    void setImpressionId(String impressionId)
    {
        this.impressionId = impressionId;
    }

    /**
     * Gets the click ID. This value is not provided to client.
     * @return click ID
     */
    String getClickId()
    {
        return clickId;
    }

    /**
     * Sets the click ID. Package clients can call this.
     * @param clickId click ID
     */
    void setClickId(String clickId)
    {
        this.clickId = clickId;
    }

    /**
     * Gets the provider. This value is not provided to client.
     * @return provider
     */
    String getProvider()
    {
        return provider;
    }

    /**
     * Sets the provider. Package clients can call this.
     * @param provider provider
     */
    void setProvider(String provider)
    {
        this.provider = provider;
    }

    /**
     * Gets impression status. This value is not provided to client.
     * @return impression status
     */
    ImpStatus getImpStatus()
    {
        return impStatus;
    }

    /**
     * Sets impression status. Package clients can call this.
     * @param sentStarted the impression status
     */
    void setImpStatus(ImpStatus sentStarted)
    {
        impStatus = sentStarted;
    }

    /**
     * Gets click status. This value is not provided to client.
     * @return click status
     */
    ClickStatus getClickStatus()
    {
        return clickStatus;
    }

    /**
     * Sets click status. Package clients can call this.
     * @param sentStarted the click status
     */
    void setClickStatus(ClickStatus sentStarted)
    {
        clickStatus = sentStarted;
    }

    /**
     * Gets num impression sending failure. This value is not provided to client.
     * @return impSentFailureNum
     */
    int getImpSentFailureNum()
    {
        return impSentFailureNum;
    }

    /**
     * Sets num impression sending failure. Package clients can call this.
     * @param impSentFailureNum the impSentFailureNum to set
     */
    void setImpSentFailureNum(int impSentFailureNum)
    {
        this.impSentFailureNum = impSentFailureNum;
    }

    /**
     * Increments impression sending failure count.
     */
    void incrementImpSentFailureNum()
    {
        impSentFailureNum++;
    }

    /**
     * Clears impression sending failure count.
     */
    void clearImpSentFailureNum()
    {
        impSentFailureNum = 0;
    }

    /**
     * Gets num click sending failure. This value is not provided to client.
     * @return clickSentFailureNum
     */
    int getClickSentFailureNum()
    {
        return clickSentFailureNum;
    }

    /**
     * Sets num click sending failure. Package clients can call this.
     * @param clickSentFailureNum the clickSentFailureNum to set
     */
    void setClickSentFailureNum(int clickSentFailureNum)
    {
        this.clickSentFailureNum = clickSentFailureNum;
    }

    /**
     * Increments click sending failure count.
     */
    void incrementClickSentFailureNum()
    {
        clickSentFailureNum++;
    }

    /**
     * Clears click sending failure count.
     */
    void clearClickSentFailureNum()
    {
        clickSentFailureNum = 0;
    }

    /**
     * Gets the storage record ID. This value is not provided to client.
     * @return the storageRecordId
     */
    Long getStorageRecordId()
    {
        return storageRecordId;
    }

    /**
     * Sets the storage record ID.
     * @param storageRecordId the storage record ID
     */
    void setStorageRecordId(Long storageRecordId)
    {
        this.storageRecordId = storageRecordId;
    }

    /**
     * Sets the {@link ImageCache} to use.
     * @param imageCache ImageCache
     */
    void setImageCache(ImageCache imageCache)
    {
        this.imageCache = imageCache;
    }

    /**
     * Advertisement implementation.
     * {@inheritDoc}
     */
    @Override
    public void setOnIconImageFetchedListener(OnImageFetchedListener listener)
    {
        this.iconImageFetchListener = listener;
        // This overload passes -1 for the request size, so no Options are built and the image
        // decodes at its natural size. The listener is stored in the field and then fetched at
        // once, so setting it starts a fetch every time.
        fetchImageWithListener(iconImageUrl,
                               IC_WIDTH,
                               IC_HEIGHT,
                               -1,
                               -1,
                               iconImageFetchListener);
    }

    /**
     * Advertisement implementation.
     * {@inheritDoc}
     */
    @Override
    public void setOnIconImageFetchedListener(OnImageFetchedListener listener,
                                              int requestWidth,
                                              int requestHeight)
    {
        this.iconImageFetchListener = listener;
        // IC_WIDTH and IC_HEIGHT serve as the assumed source size when computing the sample size;
        // the real image dimensions are never read.
        fetchImageWithListener(iconImageUrl,
                               IC_WIDTH,
                               IC_HEIGHT,
                               requestWidth,
                               requestHeight,
                               iconImageFetchListener);
    }

    /**
     * Advertisement implementation.
     * {@inheritDoc}
     */
    @Override
    public void setOnBannerImageFetchedListener(OnImageFetchedListener listener)
    {
        this.bannerImageFetchListener = listener;
        // This is the same as the icon path, but it uses the banner URL and the assumed banner
        // source size of 600x360.
        fetchImageWithListener(bannerImageUrl,
                               BN_WIDTH,
                               BN_HEIGHT,
                               -1,
                               -1,
                               bannerImageFetchListener);
    }

    /**
     * Advertisement implementation.
     * {@inheritDoc}
     */
    @Override
    public void setOnBannerImageFetchedListener(OnImageFetchedListener listener,
                                                int requestWidth,
                                                int requestHeight)
    {
        this.bannerImageFetchListener = listener;
        fetchImageWithListener(bannerImageUrl,
                               BN_WIDTH,
                               BN_HEIGHT,
                               requestWidth,
                               requestHeight,
                               bannerImageFetchListener);
    }

    /**
     * Fetches the specified image, from cache if possible, and passes it to the
     * {@link OnImageFetchedListener}.
     */
    private void fetchImageWithListener(final String url,
                                        int width,
                                        int height,
                                        int requestWidth,
                                        int requestHeight,
                                        final OnImageFetchedListener listener)
    {
        // Exceptions are logged and swallowed here, so the listener is never called if the fetch
        // cannot start, for example when the listener is null on a cache hit.
        try
        {
            Bitmap cachedBitmap = null;

            // retrieve the image from cache if it is already loaded.
            if (imageCache != null)
            {
                cachedBitmap =
                        imageCache.getImageFromCache(url);
            }

            // On a cache hit the listener is called synchronously on the caller's thread. On a
            // miss it is called later from the ImageUtil callback.
            if (cachedBitmap != null)
            {
                if (Log.isLoggable(TAG_NAME, Log.DEBUG))
                {
                    Log.d(TAG_NAME, "The requested image is on cache. " +
                          "Returns it immediately. url=[" + url + "].");
                }
                listener.onFetched(cachedBitmap);
            }
            else
            {
                if (Log.isLoggable(TAG_NAME, Log.DEBUG))
                {
                    Log.d(TAG_NAME, "The requested image is not on cache. " +
                          "Tries to retrive the image. url=[" + url + "].");
                }

                BitmapFactory.Options options = null;
                // A sample size is set only when both requested dimensions are positive. The -1
                // passed by the plain overloads falls through with null options.
                if (requestWidth > 0 && requestHeight > 0)
                {
                    options = new BitmapFactory.Options();
                    options.inSampleSize = calculateInSampleSize(
                                                    width,
                                                    height,
                                                    requestWidth,
                                                    requestHeight);
                }
                ImageUtil.loadBitmapAsync(url,
                              null,
                              options,
                              new ImageUtil.Callback()
                              {
                                  @Override
                                  public void call(Bitmap bitmap,
                                                    Rect outPadding,
                                                    BitmapFactory.Options options)
                                  {
                                      if (Log.isLoggable(TAG_NAME, Log.DEBUG))
                                      {
                                          Log.d(TAG_NAME, "The requested image is retrieved " +
                                                           "url=[" + url + "].");
                                      }
                                      try
                                      {
                                          // The listener runs before the bitmap is cached, so an
                                          // exception in the listener also skips caching. A null
                                          // bitmap is passed through to the listener as it is.
                                          listener.onFetched(bitmap);

                                          // add the image to cache for next use.
                                          if (imageCache != null)
                                          {
                                              imageCache.addImageToCache(url, bitmap);
                                          }
                                      }
                                      catch (Exception e)
                                      {
                                          if (Log.isLoggable(TAG_NAME, Log.ERROR))
                                          {
                                              Log.e(TAG_NAME,
                                                    "Failed to load Bitmap image.",
                                                     e);
                                          }
                              }

                                  }
                              });
            }
        }
        catch (Exception e)
        {
            if (Log.isLoggable(TAG_NAME, Log.ERROR))
            {
                Log.e(TAG_NAME, "Failed to get ad image.", e);
            }
        }
    }

    /**
     * Calculates the power-of-two sampling size to decode a {@link Bitmap} of the
     * specified width and height close to the requested width and height.
     * @param width original width
     * @param height original height
     * @param reqWidth requested width
     * @param reqHeight requested height
     * @return the sampling size
     */
    public static int calculateInSampleSize(int width,
                                            int height,
                                            final int reqWidth,
                                            final int reqHeight)
    {
        int inSampleSize = 1;

        // Sampling applies only when the source exceeds the request on at least one side;
        // otherwise 1 is returned and the image decodes at full size.
        if (height > reqHeight || width > reqWidth)
        {
            // The halves are used so the loop stops while the sampled image stays at or above the
            // request. For example, 600x360 requested at 100x100 gives halves 300x180; 300/2 > 100
            // and 180/2 < 100 fails, so the first loop ends at 2.
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2
            // and keeps both height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth)
            {
                inSampleSize *= 2;
            }

            // This offers some additional logic in case the image has a strange
            // aspect ratio. For example, a panorama may have a much larger
            // width than height. In these cases the total pixels might still
            // end up being too large to fit into memory. So we should sample
            // down until we sum of the pixels sampled down is less than max allowed.
            long totalPixels = width * height / (inSampleSize * inSampleSize);

            // Anything more than 2x the requested pixels we'll sample down further
            final long totalReqPixelsCap = reqWidth * reqHeight * 2;

            // Each step quarters the estimate and doubles the size. For the 600x360 example, 54000
            // becomes 13500, so the size grows from 2 to 4. A zero or tiny
            // request makes the cap zero or small and pushes the size higher still.
            while (totalPixels > totalReqPixelsCap)
            {
                totalPixels /= 4;
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Converts this object to a JSON string.
     * @return JSON string
     */
    String toJson()
    {
        JSONObject jsonObj = new JSONObject();

        // A failure part way through is logged and the partly filled object is still serialized.
        // storageRecordId and imageCache are never written out.
        try
        {
            // The keys are bean property names read through BeanJsonUtil, so each one must match a
            // getter and setter pair on this class. Renaming a field or accessor without changing
            // its key breaks round-tripping.
            BeanJsonUtil.convertBeanToJsonString(this, jsonObj, "title");
            BeanJsonUtil.convertBeanToJsonString(this, jsonObj, "content");
            BeanJsonUtil.convertBeanToJsonString(this, jsonObj, "iconImageUrl");
            BeanJsonUtil.convertBeanToJsonString(this, jsonObj, "bannerImageUrl");
            BeanJsonUtil.convertBeanToJsonString(this, jsonObj, "mediaId");
            BeanJsonUtil.convertBeanToJsonString(this, jsonObj, "mediaUserId");
            BeanJsonUtil.convertBeanToJsonString(this, jsonObj, "frameId");
            BeanJsonUtil.convertBeanToJsonString(this, jsonObj, "url");
            BeanJsonUtil.convertBeanToJsonEnum(this, jsonObj, "openType",
                                               OpenType.class);
            BeanJsonUtil.convertBeanToJsonString(this, jsonObj, "bidId");
            BeanJsonUtil.convertBeanToJsonString(this, jsonObj, "impressionId");
            BeanJsonUtil.convertBeanToJsonString(this, jsonObj, "clickId");
            BeanJsonUtil.convertBeanToJsonString(this, jsonObj, "provider");
            BeanJsonUtil.convertBeanToJsonEnum(this, jsonObj, "impStatus",
                                               ImpStatus.class);
            BeanJsonUtil.convertBeanToJsonEnum(this, jsonObj, "clickStatus",
                                               ClickStatus.class);
            BeanJsonUtil.convertBeanToJsonInt(this, jsonObj, "impSentFailureNum");
            BeanJsonUtil.convertBeanToJsonInt(this, jsonObj, "clickSentFailureNum");
        }
        catch (Exception e)
        {
            if (Log.isLoggable(TAG_NAME, Log.ERROR))
            {
                Log.e(TAG_NAME, "Failed to BeanJsonUtil.convert object -> json. " +
                      "obj=[" + this + "]", e);
            }
        }
        return jsonObj.toString();
    }

    /**
     * Parses the JSON string to a GNAdvertisement object.
     * @param json JSON string
     * @return GNAdvertisement object
     */
    static GNAdvertisement fromJson(String json)
    {
        // This always returns an object. On malformed JSON the fields parsed before the error are
        // kept, and the rest keep their defaults such as UNIMPED and UNCLICKED.
        GNAdvertisement obj = new GNAdvertisement();
        try
        {
            JSONObject jsonObj = new JSONObject(json);
            BeanJsonUtil.convertJsonToBeanString(obj, jsonObj, "title");
            BeanJsonUtil.convertJsonToBeanString(obj, jsonObj, "content");
            BeanJsonUtil.convertJsonToBeanString(obj, jsonObj, "iconImageUrl");
            BeanJsonUtil.convertJsonToBeanString(obj, jsonObj, "bannerImageUrl");
            BeanJsonUtil.convertJsonToBeanString(obj, jsonObj, "mediaId");
            BeanJsonUtil.convertJsonToBeanString(obj, jsonObj, "mediaUserId");
            BeanJsonUtil.convertJsonToBeanString(obj, jsonObj, "frameId");
            BeanJsonUtil.convertJsonToBeanString(obj, jsonObj, "url");
            BeanJsonUtil.convertJsonToBeanEnum(obj, jsonObj, "openType", OpenType.class);
            BeanJsonUtil.convertJsonToBeanString(obj, jsonObj, "bidId");
            BeanJsonUtil.convertJsonToBeanString(obj, jsonObj, "impressionId");
            BeanJsonUtil.convertJsonToBeanString(obj, jsonObj, "clickId");
            BeanJsonUtil.convertJsonToBeanString(obj, jsonObj, "provider");
            BeanJsonUtil.convertJsonToBeanEnum(obj, jsonObj, "impStatus", ImpStatus.class);
            BeanJsonUtil.convertJsonToBeanEnum(obj, jsonObj, "clickStatus", ClickStatus.class);
            BeanJsonUtil.convertJsonToBeanInt(obj, jsonObj, "impSentFailureNum");
            BeanJsonUtil.convertJsonToBeanInt(obj, jsonObj, "clickSentFailureNum");
        }
        catch (Exception e)
        {
            if (Log.isLoggable(TAG_NAME, Log.ERROR))
            {
                Log.e(TAG_NAME, "Failed to parse the JSON string [" + json
                                + "] as GNAdvertisement: " + e.getMessage(), e);
            }
        }

        return obj;
    }

    /**
     * Status indicates this ad object has either been sent the impression request or not.
     */
    public static enum ImpStatus
    {
        /**
         * These values are serialized by name in toJson, so renaming one makes stored records
         * unreadable by fromJson.
         */
        UNIMPED,
        IMP_SENT_STARTED,
        IMP_SENT_FINISHED_SUCCESSFULLY,
        IMP_SENT_FINISHED_FAILURE;
    }

    /**
     * Status indicates this ad object has either been sent the click request or not.
     */
    public static enum ClickStatus
    {
        UNCLICKED,
        CLICK_SENT_STARTED,
        CLICK_SENT_FINISHED_SUCCESSFULLY,
        CLICK_SENT_FINISHED_FAILURE;
    }
}
