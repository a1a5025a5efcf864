/*
 * Caches screen size and density from the default display and converts dp and design sizes to
 * pixels; init must run first, because until then density and dpWidth are zero and every
 * conversion yields 0.
 */
package cn.garnetor.goal.app.refresh.pulltorefresh.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

public class DisplayUtils {
    public static int dpWidth, dpHeight;
    public static int screenWidth, screenHeight;
    public static float density;

    public static void setPaddingDp(View view, float left, float top, float right, float bottom) {
        // Horizontal padding is scaled to the screen width through designToPx, while vertical
        // padding is a plain dp conversion.
        view.setPadding(designToPx(left), dpToPx(top), designToPx(right), dpToPx(bottom));
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds positive results to the nearest pixel.
        return (int) (dp * density + 0.5f);
    }

    public static void init(Context context) {
        if (context == null)
            return;
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        density = dm.density;
        dpWidth = (int) (screenWidth / density);
        dpHeight = (int) (screenHeight / density);
    }

    // scales a value designed for a 320dp wide screen to the current width, then converts to px
    public static int designToPx(float designPx){
        // For example dpWidth 360 and designPx 10 give 11.25 dp, which at density 2 becomes 23 px.
        return dpToPx(dpWidth == 320 ? designPx : dpWidth * designPx / 320);
    }
}
