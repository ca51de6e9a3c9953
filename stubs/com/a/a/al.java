/* Stand-in (com.a.a.*, see ag): al builds a request, handing on to OkHttp's Request.Builder. */
package com.a.a;

import com.squareup.okhttp.Request;

public class al {
    private final Request.Builder builder = new Request.Builder();

    public al a(String url) {
        builder.url(url);
        return this;
    }

    /** Posts the body. */
    public al a(am body) {
        builder.post(body.body);
        return this;
    }

    /** Sets a header. */
    public al b(String name, String value) {
        builder.header(name, value);
        return this;
    }

    public aj a() {
        return new aj(builder.build());
    }

    /** Builds the request, as a(). */
    public aj b() {
        return a();
    }
}
