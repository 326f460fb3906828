/*
 * Sends HTTPS requests to a fixed ad server host on background threads and hands the results back
 * through HttpResponseCallback on the thread that issued the request. get and post both build the
 * target address with buildUrl and then pass the request to executeHttpRequest, which runs the
 * blocking call in an AsyncTask and posts the outcome through a Handler. Each instance owns one
 * DefaultHttpClient built from the given connection manager and params. shutdown closes that
 * manager's connections, also off the calling thread.
 */
package com.branodex.android.ad.sdk.internal;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

class GNHttpClient
{
    /** The host for the ad server. */
    private static final String    DEFAULT_HOST       = "api.sponsor.example";

    /** The scheme to access the ad server. */
    private static final String    DEFAULT_SCHEMA     = "https";

    /**
     * Shared by every request and by shutdown, so all requests of one instance reuse the same
     * connection manager.
     */
    final DefaultHttpClient        httpClient;
    private final String            appVersion;
    /**
     * Filled once in the constructor with four fixed header pairs, one of which carries the app
     * version.
     */
    private final Set              defaultHeaders;

    public GNHttpClient(ClientConnectionManager connectionManager,
                         HttpParams params,
                         String appVersion)
    {
        httpClient = new DefaultHttpClient(connectionManager, params);
        this.appVersion = appVersion;
        defaultHeaders = new HashSet();
        // Runs after appVersion is assigned because the version header reads that field.
        setupDefaultHeaders();
    }

    private void setupDefaultHeaders()
    {
        defaultHeaders.add(new BasicHeader("x-app-device", "android"));
        defaultHeaders.add(new BasicHeader("x-app-version", appVersion));
        defaultHeaders.add(new BasicHeader("Host", "sponsor.example"));
        defaultHeaders.add(new BasicHeader("Accept", "application/json"));
    }

    public void get(String path, Map paramMap, HttpResponseCallback responseCallback)
    {
        String uri = buildUrl(path, paramMap);
        HttpGet httpGet = new HttpGet(uri);

        executeHttpRequest(httpGet, responseCallback);
    }

    /**
     * Executes the HTTP request and notify the result via {@link HttpResponseCallback}.
     * @param request HttpUriRequest.
     * @param callback Callback to be called to notify the result.
     */
    private void executeHttpRequest(final HttpUriRequest request,
                                    final HttpResponseCallback callback)
    {
        // The Handler binds to the calling thread's Looper, so this method must be called from a
        // thread that has one, usually the main thread. onSuccess and onFailure later run on that
        // thread.
        final Handler handler = new Handler();
        AsyncTask<Void, Void, Void> asyncTask = new AsyncTask<Void, Void, Void>()
        {
            @Override
            protected Void doInBackground(Void... params)
            {
                // onStart runs on the background thread, unlike the other two callbacks.
                callback.onStart();
                try
                {
                    httpClient.execute(request, new ResponseHandler()
                    {
                        @Override
                        public Void handleResponse(HttpResponse response) throws IOException
                        {
                            int statusCode = response.getStatusLine().getStatusCode();
                            switch (statusCode)
                            {
                            case HttpStatus.SC_OK:
                                // The body is read here, inside the response handler, because the
                                // entity stream is no longer readable once execute returns; the
                                // posted Runnable only receives the finished string.
                                final String responseBody =
                                                EntityUtils.toString(response.getEntity(), "UTF-8");
                                handler.post(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        callback.onSuccess(request, responseBody);
                                    }
                                });
                                break;
                            // Any status other than 200, including other 2xx codes, is reported as
                            // a failure with the real status code, the response body as the
                            // message and no Throwable.
                            default:
                                final int responseCode = statusCode;
                                final String errMsg =
                                                EntityUtils.toString(response.getEntity(), "UTF-8");
                                handler.post(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        callback.onFailure(request, responseCode, errMsg, null);
                                    }
                                });
                                break;
                            }
                            return null;
                        }
                    });
                }
                catch (final Exception e)
                {
                    handler.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            callback.onFailure(request,
                                               0,
                                               "Failed to execute the HTTP request.",
                                               e);
                        }
                    });
                }
                return null;
            }
        };
        asyncTask.execute();
    }

    /**
     * Sends the HTTP POST request specified by path with the parameters.
     * @param path HTTP request path
     * @param paramMap Parameters
     * @param responseCallback Callback to be called to notify the result.
     */
    public void post(String path, Map paramMap, HttpResponseCallback responseCallback)
    {
        // Passing null leaves the query string empty, because POST parameters travel in the form
        // body instead.
        String uri = buildUrl(path, null);
        HttpPost httpPost = new HttpPost(uri);

        List paramList = new ArrayList();
        // paramMap must not be null, and every key and value must be a String, or the cast throws
        // before any request is sent.
        for (Map.Entry entry : (Set<Map.Entry>)paramMap.entrySet())
        {
            paramList.add(new BasicNameValuePair((String) entry.getKey(),
                                                 (String) entry.getValue()));
        }

        try
        {
            httpPost.setEntity(new UrlEncodedFormEntity(paramList, "UTF-8"));
            executeHttpRequest(httpPost, responseCallback);
        }
        catch (UnsupportedEncodingException e)
        {
            // This failure is delivered synchronously on the caller's thread, and onStart is never
            // called for it.
            responseCallback.onFailure(httpPost,
                                       0,
                                       "Failed to encode the parameters: [" + paramMap + "].",
                                       e);
        }
    }

    private static String buildUrl(String url, Map paramMap)
    {
        Uri.Builder url1 = new Uri.Builder();
        url1.scheme(DEFAULT_SCHEMA);
        url1.encodedAuthority(DEFAULT_HOST);
        url1.path(url);
        if (paramMap != null)
        {
            // appendQueryParameter encodes each key and value, and parameters appear in the map's
            // iteration order.
            for (Map.Entry entry : (Set<Map.Entry>)paramMap.entrySet())
            {
                url1.appendQueryParameter((String) entry.getKey(),
                                          (String) entry.getValue());
            }
        }
        return url1.toString();
    }

    public void shutdown()
    {
        if (httpClient != null)
        {
            // Closing the connection manager can block, so it runs in an AsyncTask instead of on
            // the caller's thread.
            AsyncTask<Void, Void, Void> disconnectTask = new AsyncTask<Void, Void, Void>()
            {
                @Override
                protected Void doInBackground(Void... params)
                {
                    httpClient.getConnectionManager().shutdown();
                    return null;
                }
            };
            disconnectTask.execute();
        }
    }

    /**
     * Callback for results of HTTP request the {@link GNHttpClient} sent.
     */
    public interface HttpResponseCallback
    {
        /**
         * Called when HTTP request failed.
         */
        void onFailure(HttpUriRequest request, int statusCode, String errMsg, Throwable t);

        /**
         * Called when HTTP request access started.
         */
        void onStart();

        /**
         * Called when HTTP request succeeded.
         */
        void onSuccess(HttpUriRequest request, String response);
    }
}
