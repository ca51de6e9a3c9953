package com.taobao.weex.utils;

import com.draleren.app.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The chat's emoji: each name as it is written in a message (":smile:") and its image.
 */
public class EmotionData {
    private static final Map<String, Integer> EMOTIONS = new HashMap<>();

    static {
        EMOTIONS.put(":smile:", R.drawable.emoji_smile);
        EMOTIONS.put(":cry:", R.drawable.emoji_cry);
        EMOTIONS.put(":angry:", R.drawable.emoji_angry);
        EMOTIONS.put(":heart:", R.drawable.emoji_heart);
    }

    /** The drawable of the emoji, or 0 for a name that is none. */
    public static int getImgByName(String name) {
        Integer id = EMOTIONS.get(name);
        return id == null ? 0 : id;
    }
}
