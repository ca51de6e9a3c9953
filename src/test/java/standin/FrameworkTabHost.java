package standin;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets the framework's own TabHost run under Robolectric (robolectric.properties names it), in
 * place of Robolectric's fake one, which keeps the tab indicators out of the TabWidget and never
 * switches the content: the tabbed screens reach their tabs through the TabWidget.
 */
@Implements(TabHost.class)
public class FrameworkTabHost extends ShadowViewGroup {

    /** The framework's own TabSpec, to go with it. */
    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
