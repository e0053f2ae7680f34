// Stand-in for AndroidX EdgeToEdge's implementation: draw behind the bars, colour them with the scrims, pick light/dark icons.
package activity;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;

public final class EdgeToEdge {
    public EdgeToEdge() {
    }

    @SuppressWarnings("deprecation")
    public void setUp(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view,
            boolean statusBarDark, boolean navigationBarDark) {
        window.setDecorFitsSystemWindows(false);
        window.setStatusBarColor(statusBarStyle.scrim(statusBarDark));
        // The navigation bar always gets the scrim here; AndroidX gives an auto style a
        // transparent bar on API 29 and later and relies on contrast enforcement instead.
        window.setNavigationBarColor(navigationBarStyle.scrim(navigationBarDark));
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(true);
        WindowInsetsController controller = window.getInsetsController();
        if (controller != null) {
            int lightStatus = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
            int lightNavigation = WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
            controller.setSystemBarsAppearance(statusBarDark ? 0 : lightStatus, lightStatus);
            controller.setSystemBarsAppearance(navigationBarDark ? 0 : lightNavigation, lightNavigation);
        }
    }

    /** Lets the content extend into the display cutout on every edge. */
    public void adjustLayout(Window window) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
        window.setAttributes(attributes);
    }
}
