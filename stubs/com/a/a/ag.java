/* Stand-in for the minified HTTP client the native screens name (com.a.a.*, OkHttp 2 under
 * shrunk names): ag is the client. Each name hands on to the served OkHttp 2.7.5. */
package com.a.a;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Protocol;

import java.util.ArrayList;
import java.util.List;

public class ag {
    private final OkHttpClient client = new OkHttpClient();

    /** Sets the protocols the client may speak. */
    public ag a(List<ai> protocols) {
        List<Protocol> list = new ArrayList<>();
        for (ai protocol : protocols) {
            list.add(protocol.protocol);
        }
        client.setProtocols(list);
        return this;
    }

    /** A call for the request. */
    public h a(aj request) {
        return new h(client.newCall(request.request));
    }
}
