// Stand-in for AndroidX Browser's ICustomTabsService (minified name): the browser's custom tabs service as seen through its binder.
package b;

import android.os.IInterface;

public interface c_2 extends IInterface {
    String DESCRIPTOR = "android.support.customtabs.ICustomTabsService";
}
