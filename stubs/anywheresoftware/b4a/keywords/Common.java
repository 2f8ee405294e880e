// Stand-in for B4A's Common: a designer view's interface.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class Common {
    public interface DesignerCustomView {
        void _initialize(BA ba, Object props, String eventName);
        void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props);
    }
}
