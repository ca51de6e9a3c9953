/* Stand-in (com.a.a.*, see ag): ai is the protocol, handing on to OkHttp's Protocol. */
package com.a.a;

import com.squareup.okhttp.Protocol;

public enum ai {
    HTTP_1_1(Protocol.HTTP_1_1);

    final Protocol protocol;

    ai(Protocol protocol) {
        this.protocol = protocol;
    }
}
