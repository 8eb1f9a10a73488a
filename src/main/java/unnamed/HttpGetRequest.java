/*
 * Performs a blocking HTTPS GET and returns the status code with the body text. buildUrl appends
 * the URL-encoded query parameters to the base URL. execute opens the connection with the headers
 * put into the headers map beforehand and reads the whole body as UTF-8. It always closes the
 * stream and disconnects before returning or rethrowing.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public final class HttpGetRequest {
    /**
     * Starts empty, so entries must be added before execute, which copies each one into a request
     * property as String key and value.
     */
    public final HashMap headers = new HashMap();
    public final Map<String, String> params;
    public final String url;

    public HttpGetRequest(String str, HashMap hashMap) {
        this.url = str;
        this.params = hashMap;
    }

    public static String buildUrl(String str, Map map) {
        StringBuilder sb = new StringBuilder();
        Iterator it = map.entrySet().iterator();
        // With no parameters the URL is returned unchanged
        if (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            StringBuilder append = new StringBuilder().append(encode((String) entry.getKey())).append("=");
            sb.append(append.append(entry.getValue() != null ? encode((String) entry.getValue()) : "").toString());
        }
        while (it.hasNext()) {
            Map.Entry entry2 = (Map.Entry) it.next();
            StringBuilder append2 = new StringBuilder("&").append(encode((String) entry2.getKey())).append("=");
            sb.append(append2.append(entry2.getValue() != null ? encode((String) entry2.getValue()) : "").toString());
        }
        String sb2 = sb.toString();
        if (sb2.isEmpty()) {
            return str;
        }
        if (str.contains("?")) {
            if (!str.endsWith("&")) {
                sb2 = "&".concat(sb2);
            }
            return EhrIdValidPredicate.concat(str, sb2);
        }
        return str + "?" + sb2;
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public final HttpResponse execute() throws IOException {
        String str = null;
        InputStream inputStream = null;
        HttpsURLConnection httpsURLConnection = null;
        int responseCode;
        try {
            String url = buildUrl(this.url, this.params);
            // The cast requires an https URL; an http URL yields another connection class and the
            // cast throws ClassCastException.
            httpsURLConnection = (HttpsURLConnection) new URL(url).openConnection();
            // Reads and connects each wait at most 10000 ms.
            httpsURLConnection.setReadTimeout(10000);
            httpsURLConnection.setConnectTimeout(10000);
            httpsURLConnection.setRequestMethod("GET");
            Iterator it = this.headers.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                httpsURLConnection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }
            httpsURLConnection.connect();
            responseCode = httpsURLConnection.getResponseCode();
            // For status codes of 400 and up, getInputStream throws IOException, so such responses
            // reach the caller as an exception, not an HttpResponse.
            inputStream = httpsURLConnection.getInputStream();
            if (inputStream != null) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                // Reads 8192 characters at a time until end of stream; str stays null if no stream
                // was returned.
                char[] cArr = new char[8192];
                StringBuilder sb = new StringBuilder();
                while (true) {
                    int read = bufferedReader.read(cArr);
                    if (read == -1) {
                        break;
                    }
                    sb.append(cArr, 0, read);
                }
                str = sb.toString();
            }
        } catch (Throwable th) {
            if (inputStream != null) {
                inputStream.close();
            }
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
            throw th;
        }
        if (inputStream != null) {
            inputStream.close();
        }
        httpsURLConnection.disconnect();
        return new HttpResponse(responseCode, str);
    }
}
