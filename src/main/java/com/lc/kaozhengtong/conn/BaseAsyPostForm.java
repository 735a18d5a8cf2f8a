/*
 * Base for form-encoded POST requests that share the same server root as the other request bases.
 */
package com.lc.kaozhengtong.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.AsyPostForm;
import com.fenrilio.helper.http.note.HttpServer;

@HttpServer("https://203.0.113.10/public/index.php/index/")
public class BaseAsyPostForm<T> extends AsyPostForm<T> {

    public BaseAsyPostForm(AsyCallBack<T> back) {
        super(back);
    }
}
