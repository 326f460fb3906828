/*
 * Builds the request URL for an HTML in-app message panel from the panel JSON and the message id.
 * The constructor keeps the message id and reads optional spec and item-number values from the
 * same JSON it passes to Panel. buildMessageApiURL then combines the configured base URL, the SDK
 * token and that id, and adds service-specific query parameters that depend on the message kind.
 */
package io.repro.android.message.model.html;

import android.net.Uri;

import androidx.annotation.NonNull;

import io.repro.android.Config;
import io.repro.android.Repro;
import io.repro.android.message.model.Panel;

import org.json.JSONException;
import org.json.JSONObject;

public class HtmlMessagePanel extends Panel implements MessageApiURL {


    private static final String URI_PARAMETER_TOKEN_KEY         = "token";
    private static final String URI_PARAMETER_ENCODED_ID_KEY    = "encoded_id";
    private static final String URI_PARAMETER_SERVICE_NAME_KEY  = "service_name";
    private static final String URI_PARAMETER_IDFV_KEY          = "idfv";

    private final String mId;
    private final String mSilverEggSpecId;
    private final String mSilverEggItemNum;

    public HtmlMessagePanel(JSONObject panJSON, boolean is_tablet, String messageId) throws JSONException {
        super(panJSON, is_tablet);
        mId = messageId;

        mSilverEggSpecId = panJSON.optString("spec_id");
        // A missing or non-positive item_num leaves the item number unset
        int maybeSilverEggItemNum = panJSON.optInt("item_num", -1);
        if (maybeSilverEggItemNum > 0) {
            mSilverEggItemNum = String.valueOf(maybeSilverEggItemNum);
        } else {
            mSilverEggItemNum = null;
        }
    }

    @Override
    @NonNull
    public String buildMessageApiURL() {
        // The token and encoded_id parameters are always added, and Uri.Builder encodes each
        // value.
        Uri.Builder messageApiUrlBuilder = Uri.parse(Config.env.getHtmlMessageApiUrl()).buildUpon()
                .appendQueryParameter(URI_PARAMETER_TOKEN_KEY, Config.getToken())
                .appendQueryParameter(URI_PARAMETER_ENCODED_ID_KEY, mId);

        // The first check that matches wins, so a message that passes both checks gets only the
        // first service name. A message that matches neither check gets no service_name at all.
        if (this.isSilverEggMessage()) {
            messageApiUrlBuilder
                    .appendQueryParameter(URI_PARAMETER_SERVICE_NAME_KEY, "silver_egg_v2");
        } else if (this.isLoynMessage()) {
            // loyn
            messageApiUrlBuilder
                    .appendQueryParameter(URI_PARAMETER_SERVICE_NAME_KEY, "loyn")
                    .appendQueryParameter(URI_PARAMETER_IDFV_KEY, Repro.getDeviceID());
        }

        return messageApiUrlBuilder.build().toString();
    }


    public String getSilverEggItemNum() {
        return mSilverEggItemNum;
    }


    public String getSilverEggSpecId() {
        return mSilverEggSpecId;
    }
}
