/*
 * Base for GET requests that share the server root declared by the @HttpServer annotation.
 */
package com.lc.kaozhengtong.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.AsyGet;
import com.fenrilio.helper.http.note.HttpServer;

@HttpServer("https://203.0.113.10/public/index.php/index/")
public class BaseAsyGet<T> extends AsyGet<T> {

    public BaseAsyGet(AsyCallBack<T> back) {
        super(back);
    }
}
