/*
 * Drives ChatEdittextView through its props and JS methods and checks the text its editor shows.
 * Emoji codes become image spans, braced mentions become coloured text padded with spaces, and the
 * add and delete methods answer with the new text. It also checks the input, focus and click
 * events, and that plain words or an empty paste leave the text alone.
 */
package com.alibaba.weex.commons.component;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.text.Editable;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.ViewGroup;

import com.alibaba.weex.commons.view.MyEdittext;
import com.draleren.app.IndexActivity;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ChatEdittextViewTest {
    private final Activity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
    private final WXSDKInstance instance = new WXSDKInstance(activity);
    /**
     * Collects what both callback methods receive, in order, so a test can compare every reply at
     * once.
     */
    private final List<Object> replies = new ArrayList<>();
    private final JSCallback callback = new JSCallback() {
        @Override
        public void invoke(Object data) {
            replies.add(data);
        }

        @Override
        public void invokeAndKeepAlive(Object data) {
            replies.add(data);
        }
    };

    /**
     * LinkedHashMap keeps placeholder, disabled and value in that order when the props are
     * iterated. The host view is attached under the activity's content as a page's view would be.
     */
    private ChatEdittextView chat(String value) throws Exception {
        Map<String, Object> props = new LinkedHashMap<>();
        props.put("placeholder", "Say something");
        props.put("disabled", false);
        props.put("value", value);
        ChatEdittextView chat = (ChatEdittextView) WXSDKEngine.createComponent(instance, "ChatEdittextView", props);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(chat.getHostView());
        return chat;
    }

    private static MyEdittext edit(ChatEdittextView chat) {
        // The editor is the host view's first child.
        return (MyEdittext) chat.getHostView().getChildAt(0);
    }

    /**
     * Scans every fired event and keeps the last one of the given type, or returns null when none
     * fired.
     */
    private WXSDKInstance.Event lastEvent(String type) {
        WXSDKInstance.Event last = null;
        for (WXSDKInstance.Event event : instance.getFiredEvents()) {
            last = type.equals(event.type) ? event : last;
        }
        return last;
    }

    @Test
    public void emojiAndMentionBecomeSpansAndTheJsMethodsEditTheText() throws Exception {
        ChatEdittextView chat = chat("hi:smile:{@tom}");
        MyEdittext edit = edit(chat);

        Editable text = edit.getText();
        assertEquals("Say something", edit.getHint().toString());
        assertEquals("hi:smile: @tom ", text.toString());
        ImageSpan[] emoji = text.getSpans(0, text.length(), ImageSpan.class);
        assertEquals(1, emoji.length);
        // ":smile:" runs from index 2 up to 9, seven characters, so the image span covers exactly
        // the code. The mention's span starts at 10, after the space that replaced its opening
        // brace.
        assertEquals(2, text.getSpanStart(emoji[0]));
        assertEquals(9, text.getSpanEnd(emoji[0]));
        ForegroundColorSpan[] mention = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(10, text.getSpanStart(mention[0]));
        assertEquals("hi:smile: @tom ", lastEvent("input").params.get("value"));

        // Each method takes a JSON string with face_text. An emoji code is appended, "delete"
        // removes the last emoji whole, and each method replies with the text after the change.
        chat.addEmojiValue("{\"face_text\":\":cry:\"}", callback);
        chat.setDeleteValue("{\"face_text\":\"delete\"}", callback);
        assertEquals(List.of("hi:smile: @tom :cry:", "hi:smile: @tom "), replies);

        edit.requestFocus();
        edit.performClick();
        assertEquals(chat.getRef(), lastEvent("focus").ref);
        assertEquals(chat.getRef(), lastEvent("click").ref);
    }

    @Test
    public void plainTextSayingDeleteIsKeptAndAnEmptyClipboardPastesNothing() throws Exception {
        MyEdittext edit = edit(chat("please delete it"));
        assertEquals("please delete it", edit.getText().toString());

        // With nothing on the clipboard, the paste menu item leaves the text as it was.
        edit.onTextContextMenuItem(android.R.id.paste);
        assertEquals("please delete it", edit.getText().toString());
    }

    @Test
    public void deleteAfterAMentionRemovesTheWholeName() throws Exception {
        ChatEdittextView chat = chat("{@tom}");
        assertEquals(" @tom ", edit(chat).getText().toString());

        // A delete right after a mention removes the whole name with its @, leaving only the two
        // padding spaces.
        chat.setDeleteValue("{\"face_text\":\"delete\"}", callback);

        assertEquals(List.of("  "), replies);
    }
}
