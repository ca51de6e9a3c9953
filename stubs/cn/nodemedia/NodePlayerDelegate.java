/* NodeMedia player stand-in (not served; a renderer): receives the player's events. */
package cn.nodemedia;

public interface NodePlayerDelegate {
    void onEventCallback(NodePlayer player, int event, String msg);
}
