/* Stand-in (com.a.a.*, see ag): y builds a form body, handing on to OkHttp's FormEncodingBuilder. */
package com.a.a;

import com.squareup.okhttp.FormEncodingBuilder;

public class y {
    private final FormEncodingBuilder builder = new FormEncodingBuilder();

    public y a(String name, String value) {
        builder.add(name, value);
        return this;
    }

    public am a() {
        return new am(builder.build());
    }
}
