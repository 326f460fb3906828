/*
 * Sends one HTTP GET, POST or PUT request over HttpURLConnection and returns the status code and
 * body as a Response. A Builder collects the method, URL, headers, extra request properties,
 * timeouts and either a text or a byte body, and build() copies them into a Request. execute()
 * sends the text body and executeForBinary() sends the byte body. Both first require a validated
 * internet connection and an uninterrupted thread, then open the connection through getConnection
 * and read the body with slurp. On an I/O failure they read the error stream, so HTTP error
 * statuses still yield a Response, and a lost network yields null.
 */
package io.repro.android.http.request;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.NonNull;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import io.repro.android.Assert;
import io.repro.android.Log;
import io.repro.android.Utils;
import io.repro.android.http.response.Response;
import io.repro.android.util.SSLSocketFactory;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class Request {

	private HttpMethod httpMethod;

	private String endpointURL;

	/**
	 * Applied after headers in getConnection, so on a key clash this map's value is the one sent.
	 */
	private Map<String, String> requestProperties;

	private Map<String, String> headers;

	/**
	 * Null or negative leaves the connection's default timeout in place; the same holds for
	 * readTimeout.
	 */
	private Integer connectionTimeout;

	private Integer readTimeout;

	/**
	 * execute sends only requestBody and executeForBinary sends only binaryRequestBody; each
	 * ignores the other field.
	 */
	public String requestBody;
	public byte[] binaryRequestBody;

	public enum HttpMethod {
		GET, POST, PUT
	}

	/**
	 * The maps are assigned, not copied, so later changes to the caller's map are seen by this
	 * Request. Null values leave the fields null, which getConnection treats as not set.
	 */
	private Request(Builder builder) {
		this.httpMethod = builder.httpMethod;
		this.endpointURL = builder.endpointURL;
		if (builder.requestProperties != null) {
			this.requestProperties = builder.requestProperties;
		}
		if (builder.headers != null) {
			this.headers = builder.headers;
		}
		if (builder.connectionTimeout != null) {
			this.connectionTimeout = builder.connectionTimeout;
		}
		if (builder.readTimeout != null) {
			this.readTimeout = builder.readTimeout;
		}

		this.requestBody = builder.requestBody;
		this.binaryRequestBody = builder.binaryRequestBody;
	}

	/**
	 * Build response instance
	 * @param responseCode response code
	 * @param responseBody response body
	 * @return response instance
	 */
	private Response buildResponse(int responseCode, byte[] responseBody) {
		return new Response(responseCode, responseBody);
	}

	/**
	 * cleanup after request finished.
	 * @param connection HTTP connection instance
	 * @param reader reader of the response body
	 * @param writer writer used to post body
	 */
	private void cleanup(HttpURLConnection connection, InputStream reader, OutputStreamWriter writer) {
		// A failed close is only logged, so the later resources are still released and the
		// connection is disconnected last; null arguments are skipped.
		if (reader != null) {
			try {
				reader.close();
			} catch (IOException e) {
				Log.v("Failed to close InputStream.", e);
			}
		}
		if (writer != null) {
			try {
				writer.close();
			} catch (IOException e) {
				Log.v("Failed to close OutputStreamWriter.", e);
			}
		}
		if (connection != null) {
			connection.disconnect();
		}
	}

	/**
	 * Create HTTP connection with given condition
	 * @return HTTP connection
	 * @throws IOException an IOException occurred
	 * @throws IllegalStateException an IllegalStateException occurred
	 */
	private HttpURLConnection getConnection() throws IOException, IllegalStateException {
		// A malformed URL throws here, before any connection exists, so the caller's catch
		// rethrows it instead of reading an error stream.
		URL url = new URL(this.endpointURL);
		// Wrapped by Firebase Performance instrumentation; the cast requires an http or https URL.
		HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
		connection.setRequestMethod(this.httpMethod.name());
		if (this.headers != null) {
			// setRequestProperty replaces an existing value, so headers {Accept: a} plus
			// properties {Accept: b} sends Accept: b.
			for (Map.Entry<String, String> entry : this.headers.entrySet()) {
				connection.setRequestProperty(entry.getKey(), entry.getValue());
			}
		}
		if (this.requestProperties != null) {
			for (Map.Entry<String, String> entry : this.requestProperties.entrySet()) {
				connection.setRequestProperty(entry.getKey(), entry.getValue());
			}
		}
		// Zero passes through and means no timeout for HttpURLConnection; negatives are skipped
		// because the setters reject them with IllegalArgumentException.
		if (this.connectionTimeout != null && this.connectionTimeout >= 0) {
			connection.setConnectTimeout(this.connectionTimeout);
		}
		if (this.readTimeout != null && this.readTimeout >= 0) {
			connection.setReadTimeout(this.readTimeout);
		}

		// HTTPS connections get the library's own socket factory; if none can be created the
		// failure is reported through Assert and the connection keeps its default factory.
		if (connection instanceof HttpsURLConnection) {
			SSLSocketFactory socketFactory = SSLSocketFactory.create();
			if (socketFactory != null) {
				HttpsURLConnection httpsURLConnection = (HttpsURLConnection) connection;
				httpsURLConnection.setSSLSocketFactory(socketFactory);
			} else {
				Assert.assertFailed("Failed to set own SSLSocketFactory");
			}
		}

		return connection;
	}

	private boolean isNetworkConnected() {
		Context context = Utils.getApplication();
		if (context != null) {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			Network network = cm.getActiveNetwork();
			NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
			// Both capabilities are required, so a network that is up but not yet validated counts
			// as offline; null capabilities also count as offline.
			return capabilities != null
					&& capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
					&& capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
		} else {
			Log.v("Request: failed to get context");
			return false;
		}
	}

	/**
	 * Slurp {@link InputStream}
	 * @param reader The target InputStream
	 * @return Slurped bytes, or null if the thread is interrupted
	 * @throws IOException an IOException occurred
	 */
	private byte[] slurp(InputStream reader) throws IOException {
		// A null stream, as getErrorStream can return when there is no error body, gives a null
		// body.
		if (reader == null) return null;
		ByteArrayOutputStream result = new ByteArrayOutputStream();
		int length;
		byte[] buffer = new byte[8192];
		// Interruption is checked before the first read and after each chunk, and any partial data
		// is dropped. For example, a 20000-byte body may arrive as reads of 8192, 8192 and 3616
		// bytes.
		if (Thread.currentThread().isInterrupted()) {
			return null;
		}
		while ((length = reader.read(buffer, 0, buffer.length)) != -1) {
			if (Thread.currentThread().isInterrupted()) {
				return null;
			}
			result.write(buffer, 0, length);
		}
		result.flush();
		return result.toByteArray();
	}

	public Response execute() throws IOException, IllegalStateException {
		// Returning null here means the request was never sent, unlike a Response carrying an
		// error status.
		if (!isNetworkConnected()) {
			Log.v("Request: no internet connection.");
			return null;
		}

		if (Thread.currentThread().isInterrupted()) {
			Log.v("Request: requesting thread is interrupted.");
			return null;
		}

		HttpURLConnection connection = null;
		InputStream reader = null;
		OutputStreamWriter writer = null;

		try {
			connection = this.getConnection();

			// A body is written only for POST and PUT. setDoOutput must be called before
			// getOutputStream, and the writer encodes with the platform default charset.
			if (this.requestBody != null && this.httpMethod != HttpMethod.GET) {
				connection.setDoOutput(true);
				writer = new OutputStreamWriter(connection.getOutputStream());
				writer.write(this.requestBody);
				writer.flush();
			}

			// For a status of 400 or above, getInputStream throws an IOException, which sends
			// control to the error-stream branch below.
			reader = connection.getInputStream();
			return this.buildResponse(connection.getResponseCode(), this.slurp(reader));
		} catch (UnknownHostException | SocketException e) {
			Log.v("Request: failed to request due to lost network connection.", e);
			return null;
		} catch (IOException | IllegalStateException e) {
			// A non-null connection means the failure happened after opening it, so the status can
			// still be read. A 404, for example, becomes Response(404, error body). If reading the
			// status fails again, that exception is rethrown.
			if (connection != null) {
				int responseCode;
				InputStream errorStream = null;
				try {
					responseCode = connection.getResponseCode();
					errorStream = connection.getErrorStream();
					byte[] responseBody = this.slurp(errorStream);
					return new Response(responseCode, responseBody);
				} catch (UnknownHostException | SocketException ee) {
					Log.v("Request: failed to request due to lost network connection.", ee);
					return null;
				} catch (IOException ee) {
					Log.v("Request: failed to get response code", ee);
					throw ee;
				} finally {
					// Only the error stream is closed here; the outer finally still closes the
					// reader and writer and disconnects.
					cleanup(null, errorStream, null);
				}
			} else {
				Log.v("Request: failed to get connection", e);
				throw e;
			}
		} finally {
			// Runs on every exit, including the returns and rethrows inside the catch blocks.
			cleanup(connection, reader, writer);
		}
	}

	public Response executeForBinary() throws IOException, IllegalStateException  {
		if (!isNetworkConnected()) {
			Log.v("Request: no internet connection.");
			return null;
		}

		if (Thread.currentThread().isInterrupted()) {
			Log.v("Request: requesting thread is interrupted.");
			return null;
		}

		HttpURLConnection connection = null;
		InputStream reader = null;
		DataOutputStream writer = null;

		try {
			connection = this.getConnection();

			// The whole array is written in one call; an empty array still opens the output stream
			// and sends no bytes.
			if (this.binaryRequestBody != null && this.httpMethod != HttpMethod.GET) {
				connection.setDoOutput(true);
				writer = new DataOutputStream(connection.getOutputStream());
				writer.write(this.binaryRequestBody, 0, this.binaryRequestBody.length);
				writer.flush();
			}

			reader = connection.getInputStream();
			return this.buildResponse(connection.getResponseCode(), this.slurp(reader));
		} catch (ClassCastException e) {
			Log.v("Request: failed to cast an event chunk as byte[].", e);
			return null;
		} catch (UnknownHostException | SocketException e) {
			Log.v("Request: failed to request due to lost network connection.", e);
			return null;
		} catch (IOException | IllegalStateException e) {
			if (connection != null) {
				int responseCode;
				InputStream errorStream = null;
				try {
					responseCode = connection.getResponseCode();
					errorStream = connection.getErrorStream();
					byte[] responseBody = this.slurp(errorStream);
					return new Response(responseCode, responseBody);
				} catch (UnknownHostException | SocketException ee) {
					Log.v("Request: failed to request due to lost network connection.", ee);
					return null;
				} catch (IOException ee) {
					Log.v("Request: failed to get response code", ee);
					throw ee;
				} finally {
					cleanup(null, errorStream, null);
				}
			} else {
				Log.v("Request: failed to get connection", e);
				throw e;
			}
		} finally {
			// The writer is passed as null because cleanup accepts only an OutputStreamWriter, so
			// the DataOutputStream is closed here after the connection is disconnected.
			cleanup(connection, reader, null);
			if (writer != null) {
				writer.close();
			}
		}
	}

	@Override
	@NonNull
	public String toString() {
		// Only the method and URL are shown; headers and body are left out, and Locale.US keeps
		// the formatting independent of the device locale.
		return String.format(Locale.US, "HTTP Method: '%s', URL: '%s'", this.httpMethod.name(), this.endpointURL);
	}

	public static class Builder {

		private HttpMethod httpMethod;

		private String endpointURL;

		private Map<String, String> requestProperties = null;

		private Map<String, String> headers = null;

		private Integer connectionTimeout;

		private Integer readTimeout;

		private String requestBody = null;

		private byte[] binaryRequestBody = null;

		public Builder(HttpMethod httpMethod, String endpointURL) {
			// Method and URL are checked when the Builder is created, so a missing value fails
			// here rather than later in execute.
			if (httpMethod == null) throw new NullPointerException("Request: must set Http Method");
			this.httpMethod = httpMethod;

			if (endpointURL == null) throw new NullPointerException("Request: must set endpointURL");
			this.endpointURL = endpointURL;
		}

		/**
		 * Build {@link Request} Instance
		 * @return {@link Request} Instance
		 */
		public Request build() {
			// Each call builds a new Request, but the maps are shared by reference with every
			// Request built from this Builder.
			return new Request(this);
		}

		/**
		 * Set binary request body
		 * @param binaryRequestBody binary request body
		 * @return this {@link Builder}
		 */
		public Builder setBinaryRequestBody(byte[] binaryRequestBody) {
			this.binaryRequestBody = binaryRequestBody;
			return this;
		}

		/**
		 * Set connection timeout
		 * @param timeout timeout in milli seconds
		 * @return this {@link Builder}
		 */
		public Builder setConnectionTimeout(Integer timeout) {
			// Null clears a value set earlier, leaving the connection default timeout.
			this.connectionTimeout = timeout;
			return this;
		}

		/**
		 * Set headers
		 * @param headers headers
		 * @return this {@link Builder}
		 */
		public Builder setHeaders(Map<String, String> headers) {
			this.headers = headers;
			return this;
		}

		/**
		 * Set read timeout
		 * @param timeout timeout in milli seconds
		 * @return this {@link Builder}
		 */
		public Builder setReadTimeout(Integer timeout) {
			this.readTimeout = timeout;
			return this;
		}

		/**
		 * Set request body
		 * @param body request body
		 * @return this {@link Builder}
		 */
		public Builder setRequestBody(String body) {
			this.requestBody = body;
			return this;
		}

		/**
		 * Set request properties
		 * @param requestProperties request properties
		 * @return this {@link Builder}
		 */
		public Builder setRequestProperties(Map<String, String> requestProperties) {
			this.requestProperties = requestProperties;
			return this;
		}
	}

}
