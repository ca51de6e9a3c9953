/* Stand-in (com.a.a.*, see ag): ap is a response body, holding OkHttp's ResponseBody. */
package com.a.a;

import com.squareup.okhttp.ResponseBody;

import java.io.IOException;

public final class ap {
    private final ResponseBody body;

    ap(ResponseBody body) {
        this.body = body;
    }

    /** The body as text. */
    public String e() throws IOException {
        return body.string();
    }
}
