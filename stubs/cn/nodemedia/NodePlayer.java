/* NodeMedia player stand-in (not served; a renderer): a live stream player that decodes
 * nothing. It keeps the URL and the state it is given and reports each change through its
 * delegate, in the codes the app reads: 1001 started on a URL, 1102 showing video (the
 * 1100-1103 range), 1004 stopped, 1005 no URL to play (codes below 1100 are connection states). */
package cn.nodemedia;

import android.content.Context;
import android.text.TextUtils;

public class NodePlayer {
    private NodePlayerView playerView;
    private NodePlayerDelegate delegate;
    private String inputUrl;
    private boolean hwEnable;
    private boolean audioEnable = true;
    private boolean videoEnable = true;
    private boolean playing;

    public NodePlayer(Context context) {
    }

    public void setPlayerView(NodePlayerView playerView) {
        this.playerView = playerView;
    }

    public void setNodePlayerDelegate(NodePlayerDelegate delegate) {
        this.delegate = delegate;
    }

    public void setHWEnable(boolean hwEnable) {
        this.hwEnable = hwEnable;
    }

    public void setInputUrl(String inputUrl) {
        this.inputUrl = inputUrl;
    }

    public void setAudioEnable(boolean audioEnable) {
        this.audioEnable = audioEnable;
    }

    public void setVideoEnable(boolean videoEnable) {
        this.videoEnable = videoEnable;
    }

    public boolean isPlaying() {
        return playing;
    }

    public int start() {
        if (TextUtils.isEmpty(inputUrl)) {
            report(1005, "no input url");
            return -1;
        }
        playing = true;
        report(1001, inputUrl);
        report(1102, inputUrl);
        return 0;
    }

    public int stop() {
        if (playing) {
            playing = false;
            report(1004, inputUrl);
        }
        return 0;
    }

    public void release() {
        stop();
        delegate = null;
        playerView = null;
    }

    private void report(int event, String msg) {
        if (delegate != null) {
            delegate.onEventCallback(this, event, msg);
        }
    }
}
