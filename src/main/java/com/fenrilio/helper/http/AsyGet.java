package com.fenrilio.helper.http;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Map;

/**
 * As AsyPost, with the fields sent in the query string of a GET.
 */
public abstract class AsyGet<T> extends AsyPost<T> {

    public AsyGet(AsyCallBack<T> callBack) {
        super(callBack);
    }

    @Override
    protected HttpURLConnection open(String url, Map<String, Object> params) throws IOException {
        String query = encode(params);
        return connect(query.isEmpty() ? url : url + "?" + query);
    }
}
