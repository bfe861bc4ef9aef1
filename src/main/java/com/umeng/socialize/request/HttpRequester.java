/*
 * Sends a BaseRequest over HTTP and turns the JSON reply into an instance of a BaseResponse
 * subclass. execute calls the request's prepare hook, checks its method and resets the per-call
 * log buffer. It then hands GET to getWithClient, which targets getBaseUrl, and POST to
 * postWithClient, which targets getUrl; both use Apache HttpClient and turn every failure into
 * null. The HttpURLConnection variants and the multipart helpers build the same body layout by
 * hand. Reply text passes through streamToString, and through ResponseDecoder.decode when it is
 * not plain JSON. Headers and the log buffer live in instance fields that each call reads or
 * replaces.
 */
package com.umeng.socialize.request;

import android.net.Uri;
import android.text.TextUtils;

import com.umeng.socialize.request.BaseRequest.FilePart;
import com.umeng.socialize.utils.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.json.JSONObject;

public class HttpRequester {
   
    private static final String TAG = "UClient";
    /**
     * Followed by " boundary=" plus a UUID in postWithConnection, giving a header such as
     * "multipart/form-data; boundary=<uuid>".
     */
    private static final String MULTIPART_CONTENT_TYPE = "multipart/form-data;";
    private static final String BINARY_ENCODING = "binary";
    private static final String HEADER_CONTENT_TYPE = "Content-Type: ";
    private static final String HEADER_CONTENT_TRANSFER_ENCODING = "Content-Transfer-Encoding: ";
    private static final String CRLF = "\r\n";
    
    /**
     * Extra headers copied onto requests by both GET paths; null or empty means none are added.
     */
    private Map<String, String> headers;
    /**
     * Buffer that appendLog writes into. execute replaces it before each request, so it holds only
     * the current call's entries and is null until execute first runs.
     */
    private StringBuilder logBuilder;

    /**
     * Returns null when the transport yields no JSON, or when clazz lacks a usable constructor or
     * that constructor throws; reflection errors are logged and not rethrown.
     */
    public final <T extends BaseResponse> T execute(BaseRequest request, Class<T> clazz) {
        // prepare runs first, so whatever it sets is seen by getMethod, getParams, getFiles and
        // the URL getters below.
        request.prepare();
        String method = request.getMethod().trim();
        // Throws RuntimeException unless the trimmed method is exactly "GET" or "POST". The match
        // is case-sensitive, so "get" fails.
        validateMethod(method);
        logBuilder = new StringBuilder();
        JSONObject jsonObject=null;
        if(BaseRequest.METHOD_GET.equals(method)){
            jsonObject = getWithClient(request);
        } else if (BaseRequest.METHOD_POST.equals(method)) {
            // POST uses the url field, while GET above uses getBaseUrl, so a request must fill in
            // whichever its method reads.
            jsonObject = postWithClient(request.getUrl(), request);
        }
        
        try {
            // getConstructor finds only public constructors, so a response class whose
            // (JSONObject) constructor is not public ends in NoSuchMethodException and null.
            return jsonObject == null? null : clazz.getConstructor(JSONObject.class).newInstance(jsonObject);
        } catch (SecurityException e) {
            Log.logError("SecurityException", e);
        } catch (NoSuchMethodException e) {
            Log.logError("NoSuchMethodException", e);
        } catch (IllegalArgumentException e) {
            Log.logError("IllegalArgumentException", e);
        } catch (InstantiationException e) {
            Log.logError("InstantiationException", e);
        } catch (IllegalAccessException e) {
            Log.logError("IllegalAccessException", e);
        } catch (InvocationTargetException e) {
            Log.logError("InvocationTargetException", e);
        }
        return null;
    }

    @SuppressWarnings("deprecation")
    private JSONObject postWithClient(String url, BaseRequest request) {
        // Random tag from 0 to 999, prefixed to this call's failure messages so lines from one
        // request can be told apart.
        int count=new Random().nextInt(1000);
        String separator = System.getProperty("line.separator");
        new StringBuilder().append(count).append(":\t").append("request: ").append(url)
                .append(separator).append("");


        JSONObject object = null;
        HttpPost httppost = new HttpPost(url);

        HttpParams params = new BasicHttpParams();
        // 10 s to connect and 30 s of socket inactivity before the read fails.
        HttpConnectionParams.setConnectionTimeout(params, 10000);
        HttpConnectionParams.setSoTimeout(params, 30000);
        HttpClient httpclient = new DefaultHttpClient(params);
        HttpResponse response;

        try {

            Map<String, Object> map = request.getParams();
            // Only a non-empty params map produces a multipart body. Files are attached inside
            // this branch, so a request with files but no params sends no files.
            if (map != null && map.size() > 0) {
                MultipartEntity multipartContent = new MultipartEntity();
                for (String key : map.keySet()) {
                    // Each value is sent as its toString in the platform default charset. A null
                    // value throws NullPointerException, which the catch-all below turns into
                    // null.
                    multipartContent.addPart(key, new StringBody(map.get(key).toString(),
                            Charset.defaultCharset()));
                }
                
            	Map<String,FilePart> files = request.getFiles();
                if (files != null && files.size()>0) {
                    for (String key : files.keySet()) {
                        byte[] value = files.get(key).data;
                        if (value == null || value.length<=0) {
                            continue;
                        }
                        String fileName = files.get(key).fileName;
                        if (TextUtils.isEmpty(fileName)) {
                            // A blank file name is replaced by the current time in milliseconds,
                            // so the part still carries a file name.
                            fileName = ""+System.currentTimeMillis();
                        }
                        ByteArrayBody byteArrayBody = new ByteArrayBody(value, fileName);
                        multipartContent.addPart(key, byteArrayBody);
                        new StringBuilder().append(count).append(":\t").append("body:  ").append(key).append("=").append(byteArrayBody);
                        appendLog(count+":\tbody:  "+key+"=["+fileName+"]");
                    }
                }
                httppost.setEntity(multipartContent);
            } else {
                // Without params the body is one form field named content with an empty value,
                // encoded as "content=".
                List<NameValuePair> postBody = new ArrayList<NameValuePair>(1);
                postBody.add(new BasicNameValuePair("content", ""));
                httppost.setEntity(new UrlEncodedFormEntity(postBody, HTTP.UTF_8));
            }
            
            response = httpclient.execute(httppost);
            StatusLine statusLine = response.getStatusLine();
            int returnStatusCode = statusLine.getStatusCode();

            // Any status other than exactly 200, including other 2xx codes, ends the call with
            // null.
            if (HttpStatus.SC_OK != returnStatusCode) {
                new StringBuilder().append(count).append(":\t").append("Failed to send message.").append(url);
                
                return null;
            }
            HttpEntity entity = null;
            entity = response.getEntity();
            if (entity == null) {
                return null;
            }

            InputStream inputStream = entity.getContent();
            
            Header contentEncoding = response.getFirstHeader("Content-Encoding");
            // Only deflate is unwrapped on this path; gzip or any other Content-Encoding is read
            // as-is.
            if (contentEncoding != null
                    && contentEncoding.getValue().equalsIgnoreCase("deflate")) {
                inputStream = new InflaterInputStream(inputStream);
            }
            String mystr = HttpRequester.streamToString(inputStream);
            try {
                // Plain JSON is tried first, and the text is decoded only if that parse fails.
                object = new JSONObject(mystr);
                
            } catch (Exception e) {                
                try {
                    // Fallback for bodies that are not plain JSON; if the decoded text is blank,
                    // object stays null.
                    mystr = ResponseDecoder.decode(mystr, HTTP.UTF_8).trim();
                    if (!TextUtils.isEmpty(mystr)) {
                        object = new JSONObject(mystr);
                    }
                    
                    
                } catch (Exception e2) {
                    // an undecodable response yields null
                }
            }

        } catch (ClientProtocolException e) {
            
            // Protocol and I/O failures are logged with the call's tag and give null. Any other
            // exception, such as a null param value, is printed and also gives null.
            Log.logFailure(count + ":\t" + "ClientProtocolException,Failed to send message."
                            + url, e);
            object = null;

        } catch (IOException e) {
            
            Log.logFailure(count + ":\t" + "IOException,Failed to send message."
                            + url, e);
            object = null;
        } catch (Exception e) {
            new StringBuilder("### POST response decrypt Failed!  ").append(e.toString());
            e.printStackTrace();
            return null;
        }
        return object;
    }
    
    @SuppressWarnings("null")
	private static JSONObject postWithConnection(String url, BaseRequest request) {
        int count=new Random().nextInt(1000);
        String separator = System.getProperty("line.separator");
        new StringBuilder().append(count).append(":\t").append("request: ").append(url)
                .append(separator).append("");
        HttpURLConnection conn = null;
        JSONObject object = null;
        // Random UUID used as the part boundary in both the header and the body.
        String boundary = UUID.randomUUID().toString();

        try {

            URL _url = new URL(url);
            conn = (HttpURLConnection) _url.openConnection();
            conn.setConnectTimeout(20000);
            conn.setReadTimeout(50000);
			conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setDoInput(true);

            // A non-empty params map switches to multipart. Otherwise the body is the urlencoded
            // "content=" form, as in postWithClient.
            boolean isMultipart = false;
            Map<String, Object> map = request.getParams();
            if (map != null && map.size() > 0) {
                isMultipart = true;
                conn.setRequestProperty("Content-Type", MULTIPART_CONTENT_TYPE + " boundary="
                        + boundary);
            } else {
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            }
            
            DataOutputStream dos = null;
            if (isMultipart) {
                boolean isContentAdd = false;
                StringBuilder builder = new StringBuilder();
                // Each param becomes one text/plain UTF-8 part laid out as delimiter, disposition,
                // type, blank line, value, CRLF.
                for (String key : map.keySet()) {
                    String value = map.get(key).toString();
                    builder.append("--")
                            .append(boundary)
                            .append(CRLF)
                            .append("Content-Disposition: form-data; name=\"")
                            .append(key)
                            .append("\"").append(CRLF)
                            .append("Content-Type: text/plain; charset=UTF-8")
                            .append(CRLF)
                            .append(CRLF)
                            .append(value)
                            .append(CRLF);
                }
                // A non-empty map always adds at least one part, so the stream is open here before
                // the file loop writes to dos.
                if (builder.length() > 0) {
                    isContentAdd = true;
                    dos = new DataOutputStream(conn.getOutputStream());
                    dos.write(builder.toString().getBytes());
                }
                
            	Map<String,FilePart> files = request.getFiles();
                if (files != null && files.size()>0) {
                    for (String key : files.keySet()) {
                        byte[] value = files.get(key).data;
                        if (value == null || value.length<=0) {
                            continue;
                        }
                        StringBuilder filePart = new StringBuilder();
                        // The filename attribute repeats the key; FilePart.fileName is not used on
                        // this path.
                        filePart.append("--")
                        .append(boundary)
                        .append(CRLF)
                        .append("Content-Disposition: form-data; name=\"")
                        .append(key)
                        .append("\"; filename=\"").append(key).append("\"")
                        .append(CRLF)
                        .append("Content-Type: application/octet-stream")
                        .append(CRLF)
                        .append("Content-Transfer-Encoding: binary")
                        .append(CRLF)
                        .append(CRLF);
                        
                        dos.write(filePart.toString().getBytes());
                        dos.write(value);
                        dos.write(CRLF.getBytes());
                        isContentAdd = true;
                    }
                    
                }
                // The "--boundary--" line ends the body. Closing the stream here completes the
                // upload before the status is read.
                if (isContentAdd) {
                    dos.write(CRLF.getBytes());
                    dos.write(("--"+boundary+"--").getBytes());
                    dos.write(CRLF.getBytes());
                    dos.flush();
                    dos.close();
                }
                object = readJsonResponse(conn);
            } else {
                // Builds the encoded query for one empty content parameter, "content=", which is
                // sent as the whole body.
                Uri.Builder uriBuilder = new Uri.Builder();
                uriBuilder.appendQueryParameter("content", "");
                String query = uriBuilder.build().getEncodedQuery();
                dos = new DataOutputStream(conn.getOutputStream());
                dos.write(query.getBytes());
                dos.flush();
                dos.close();
                object = readJsonResponse(conn);
            }
        } catch (IOException e) {
            e.getMessage();
        } catch (Exception e) {
            e.getMessage();
        } finally {
            // Disconnects on every exit, after readJsonResponse has consumed the body or an
            // exception was swallowed.
            if (conn != null) {
                conn.disconnect();
            }
        }
        return object;
    }
    
    /**
     * Read json response.
     */
    private static JSONObject readJsonResponse(HttpURLConnection conn) throws Exception {
        JSONObject object = null;
        int code = conn.getResponseCode();
        if (code == 200) {
            InputStream inputStream = null;
            String mystr;
            inputStream = new BufferedInputStream(conn.getInputStream());
            mystr = HttpRequester.streamToString(inputStream);
            try {
                object = new JSONObject(mystr);
                
            } catch (Exception e) {
                
                try {
                    mystr = ResponseDecoder.decode(mystr, HTTP.UTF_8).trim();
                    object = new JSONObject(mystr);
                    
                    
                } catch (Exception e2) {
                    // an undecodable response yields null
                }
            }
        }
        return object;
    }
    
    @SuppressWarnings("deprecation")
    private JSONObject getWithConnection(BaseRequest request) {
        InputStream inputStream = null;
        JSONObject object = null;
        HttpURLConnection conn = null;
       
        int count=new Random().nextInt(1000);
        String baseUrl = request.getBaseUrl();
        
        try {
            // Refuses a URL of length 0 or 1 without opening a connection.
            if (baseUrl.length()<=1) {
                new StringBuilder().append(count).append(":\t").append("Invalid baseUrl.");
                
                return null;
            }
            
            URL _url = new URL(request.getBaseUrl());
            
            conn = (HttpURLConnection) _url.openConnection();
            // Set before the custom headers, and setRequestProperty replaces earlier values, so a
            // caller-supplied Accept-Encoding wins.
            conn.setRequestProperty("Accept-Encoding", "gzip");
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);
            if (headers != null && headers.size()>0) {
                for (String key : headers.keySet()) {
                    conn.setRequestProperty(key, headers.get(key));
                }
            }
            conn.connect();
            int code = conn.getResponseCode();
            if (code == 200) {
                String encode = conn.getContentEncoding();
                
                if (encode.equalsIgnoreCase("gzip")) {//配置了gzip压缩，使用GZIPInputStream获取数据。
                    GZIPInputStream gzipInputStream = new GZIPInputStream(conn.getInputStream());
                    inputStream = gzipInputStream;
                } else if (encode.equalsIgnoreCase("deflate")) {
                    InflaterInputStream inflaterInputStream = new InflaterInputStream(conn.getInputStream());
                    inputStream = inflaterInputStream;
                }
                String mystr = HttpRequester.streamToString(inputStream);
                mystr = ResponseDecoder.decode(mystr, HTTP.UTF_8).trim();
                if (mystr == null) {
                    return null;
                }
                object = new JSONObject(mystr);
            } else {
                return null;
            }

        } catch (Exception e) {
            e.getMessage();
            object = null;
        }  finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return object;
    }
    
    @SuppressWarnings("deprecation")
    private JSONObject getWithClient(BaseRequest request) {
        InputStream inputStream = null;
        JSONObject object = null;
        HttpEntity entity = null;
        
        int count=new Random().nextInt(1000);
        String baseUrl = request.getBaseUrl();
        
        try {
            // Same one-character guard as getWithConnection; it returns before anything is written
            // to the log buffer.
            if (baseUrl.length()<=1) {
                new StringBuilder().append(count).append(":\t").append("Invalid baseUrl.");
                
                return null;
            }
            appendLog(count+":\tget: "+baseUrl);
            HttpGet get = new HttpGet(baseUrl);
            // addHeader appends, so a caller-supplied Accept-Encoding is sent next to this one
            // rather than replacing it.
            get.addHeader("Accept-Encoding", "gzip");
            if (headers != null && headers.size()>0) {
                for (String key : headers.keySet()) {
                    get.addHeader(key, headers.get(key));
                }
            }
            HttpClient httpClient = null;
            HttpParams params = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(params, 10000);
            HttpConnectionParams.setSoTimeout(params, 20000);
            httpClient = new DefaultHttpClient(params);
            new StringBuilder("\tstring").append(request.toString());
            new StringBuilder("\tstring").append(get.toString());
            HttpResponse response = httpClient.execute(get);
            StatusLine statusLine = response.getStatusLine();
            int returnStatusCode = statusLine.getStatusCode();

            if (HttpStatus.SC_OK == returnStatusCode) {
                entity = response.getEntity();
                if (entity == null) {
                    return null;
                }
                
                inputStream = entity.getContent();
                Header contentEncoding = response.getFirstHeader("Content-Encoding");
                // Decompression follows the response's Content-Encoding header: gzip and deflate
                // are unwrapped, and any other value is read raw.
                if (contentEncoding != null
                        && contentEncoding.getValue().equalsIgnoreCase("gzip")) {
                    new StringBuilder().append(count).append("  Use GZIPInputStream get data....");
                    GZIPInputStream gzipInputStream = new GZIPInputStream(inputStream);
                    inputStream = gzipInputStream;
                } else if (contentEncoding != null
                        && contentEncoding.getValue().equalsIgnoreCase("deflate")) {
                    new StringBuilder().append(count).append("  Use InflaterInputStream get data....");
                    InflaterInputStream infstream = new InflaterInputStream(inputStream);
                    inputStream = infstream;
                }
                String mystr = HttpRequester.streamToString(inputStream);
                // Unlike postWithClient, the body is not tried as plain JSON first.
                mystr = ResponseDecoder.decode(mystr, HTTP.UTF_8).trim();
                if (mystr == null) {
                    return null;
                }
                object = new JSONObject(mystr);
            } else {
                
                new StringBuilder().append(count).append(":\t").append("Failed to get message.").append(baseUrl);
                return null;
            }

        } catch (ClientProtocolException e) {
            
            // Logged with the call's tag; the object stays null and the method returns it.
            Log.logError(count+":\t"+"ClientProtocolException,Failed to send message."+baseUrl, e);
            object = null;
        } catch (Exception e) {
            
            // Catches every other failure, including I/O errors and JSON parse errors, and logs it
            // under the same IOException wording.
            Log.logError(count+":\t"+"IOException,Failed to send message."+baseUrl, e);
            
            new StringBuilder("\t").append("IOException,Failed to send message.").append(baseUrl).append("  ").append(e);
            object = null;
        }
        return object;
    }
    
    
    
    /**
     * Stores the caller's map itself, so later changes to it affect later GETs. Returns this so
     * calls can be chained.
     */
    private HttpRequester setHeaders(Map<String,String> headers ) {
        this.headers = headers;
        return this;
    }

    private static void validateMethod(String method) {
        // The XOR is true when exactly one check matches. A string cannot equal both, so this
        // accepts "GET" or "POST"; null or empty throws first.
        if (TextUtils.isEmpty(method)
                || !(BaseRequest.METHOD_GET.equals(method.trim()) ^ BaseRequest.METHOD_POST
                        .equals(method.trim()))) {
            throw new RuntimeException("验证请求方式失败[" + method + "]");
        }
    }
    
    private void appendLog(String log) {
        this.logBuilder.append(log);
    }
    
    /**
     * Reads line by line in the platform default charset and adds "\n" after each line. For
     * example, "{\"a\":1}" comes back as "{\"a\":1}\n", and "\r\n" endings become "\n". The stream
     * is closed on every exit, and a read failure returns null.
     */
    private static String streamToString(InputStream is) {
        String line = null;
        BufferedReader reader = new BufferedReader(new InputStreamReader(is), 8192);
        StringBuilder sb = new StringBuilder();
        try {
            while ((line = reader.readLine()) != null) { 
                sb.append(line + "\n");
            }
        } catch (IOException e) {
        	Log.logError("Caught IOException in convertStreamToString()", e);
            return null;
        } finally {
            try {
                is.close();
            } catch (IOException e) {
            	Log.logError("Caught IOException in convertStreamToString()", e);
                // A return inside finally replaces the normal result, so a failed close discards
                // text that was already read.
                return null;
            }
        }
        return sb.toString();
     }

    /**
     * Appends one text field in the same layout postWithConnection writes inline, ending with CRLF
     * so the next delimiter starts on a fresh line.
     */
    private static void appendTextPart(StringBuilder builder, String name, String value, String boundary) {
        builder.append("--").append(boundary).append(CRLF)
                .append("Content-Disposition: form-data; name=\"").append(name)
                .append("\"").append(CRLF)
                .append("Content-Type: text/plain; charset=UTF-8").append(CRLF)
                .append(CRLF)
                .append(value).append(CRLF);
    }

    /**
     * Appends a binary part header to builder and writes the whole builder, then the raw bytes and
     * a CRLF. Any text already in builder goes out ahead of this header.
     */
    private static void writeFilePart(StringBuilder builder, String name, byte[] data, String boundary,
            OutputStream out) throws IOException {
        builder.append("--").append(boundary).append(CRLF)
                .append("Content-Disposition: form-data; name=\"").append(name)
                .append("\"; filename=\"").append(name).append("\"").append(CRLF)
                .append("Content-Type: application/octet-stream").append(CRLF)
                .append("Content-Transfer-Encoding: binary").append(CRLF)
                .append(CRLF);
        out.write(builder.toString().getBytes());
        out.write(data);
        out.write(CRLF.getBytes());
    }

    /**
     * Writes the closing "--boundary--" line and closes out, so nothing can follow it in the body.
     */
    private static void writeEnd(OutputStream out, String boundary) throws Exception {
        out.write(CRLF.getBytes());
        out.write(("--" + boundary + "--").getBytes());
        out.write(CRLF.getBytes());
        out.flush();
        out.close();
    }
}
