/* JPush stand-in (not served): the result of one tag operation, as the app's receiver gets it. */
package cn.jpush.android.api;

import java.util.Set;

public class JPushMessage {
    private final int errorCode;
    private final Set<String> tags;

    public JPushMessage(int errorCode, Set<String> tags) {
        this.errorCode = errorCode;
        this.tags = tags;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public Set<String> getTags() {
        return tags;
    }
}
