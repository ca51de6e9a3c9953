/* NodeMedia player stand-in (not served; a renderer): the view a player draws its video into.
 * It keeps the render type and content mode it is given and draws nothing. */
package cn.nodemedia;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NodePlayerView extends FrameLayout {
    private RenderType renderType = RenderType.SURFACEVIEW;
    private UIViewContentMode contentMode = UIViewContentMode.ScaleAspectFit;

    public NodePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRenderType(RenderType renderType) {
        this.renderType = renderType;
    }

    public void setUIViewContentMode(UIViewContentMode contentMode) {
        this.contentMode = contentMode;
    }

    public enum RenderType {
        SURFACEVIEW
    }

    public enum UIViewContentMode {
        ScaleAspectFit
    }
}
