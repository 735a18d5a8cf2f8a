/*
 * Base for POST requests against the shared server root; subclasses add only their path and
 * parser.
 */
package com.lc.kaozhengtong.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.AsyPost;
import com.fenrilio.helper.http.note.HttpServer;

@HttpServer("https://203.0.113.10/public/index.php/index/")
public class BaseAsyPost<T> extends AsyPost<T> {

    public BaseAsyPost(AsyCallBack<T> back) {
        super(back);
    }
}
