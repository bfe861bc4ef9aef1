/*
 * Base for requests sent by HttpRequester. Subclasses supply the JSON body, the GET address from
 * getBaseUrl, and optional form params and files, while the url field is the POST address. The
 * default method is POST. execute calls prepare before reading any of these.
 */
package com.umeng.socialize.request;

import java.util.Map;

import org.json.JSONObject;

public abstract class BaseRequest {
    
    public static String METHOD_POST = "POST";
    public static String METHOD_GET = "GET";
    protected String url;
    
    protected String getMethod(){
        return METHOD_POST;
    }
    
    public BaseRequest(String url) {
        this.url = url;
    }
    
    /**
     * 设置URL
     */
    public void setUrl(String url) {
        this.url = url;
    }
    
    /**
     * 获得当前URL
     */
    public final String getUrl() {
        return url;
    }
    
    /**
     * A null or empty map makes HttpRequester send a plain form body instead of multipart, and
     * then no files are attached.
     */
    public Map<String, Object> getParams(){
        return null;
    };
    
    public Map<String, FilePart> getFiles(){
        return null;
    };
    
    public void prepare() {
    };
    
    public abstract JSONObject getJsonBody();

    public abstract String getBaseUrl();
    
    /**
     * Upload payload whose package-private fields HttpRequester reads directly; a file with null
     * or empty data is skipped.
     */
    public static final class FilePart{
        String fileName;
        byte[] data;

        public FilePart(String fileName, byte[] data) {
            super();
            this.fileName = fileName;
            this.data = data;
        }
        
        
    }
}
