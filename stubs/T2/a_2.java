// Stand-in for AppAuth's BrowserDescriptor and BrowserSelector (minified name): the browser that opens the sign-in page.
package T2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

public final class a_2 {
    /** The browser's package; null lets the system pick any app that views web pages. */
    public final String a;
    /** Whether the browser serves custom tabs. */
    public final Boolean d;

    public a_2(String packageName, Boolean useCustomTab) {
        this.a = packageName;
        this.d = useCustomTab;
    }

    /**
     * The default browser if it resolves, else the first browser that serves custom tabs, else the
     * first browser. With no browser installed (as under Robolectric) a descriptor with no package:
     * the plain VIEW intent then goes to whatever handles https.
     */
    public static a_2 select(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo preferred = pm.resolveActivity(browse, 0);
        List<ResolveInfo> all = pm.queryIntentActivities(browse, PackageManager.MATCH_ALL);
        a_2 first = null;
        for (ResolveInfo info : all) {
            if (info.activityInfo == null) {
                continue;
            }
            String pkg = info.activityInfo.packageName;
            a_2 candidate = new a_2(pkg, servesCustomTabs(pm, pkg));
            if (preferred != null && preferred.activityInfo != null && pkg.equals(preferred.activityInfo.packageName)) {
                return candidate;
            }
            if (first == null || candidate.d && !first.d) {
                first = candidate;
            }
        }
        return first != null ? first : new a_2(null, Boolean.FALSE);
    }

    private static boolean servesCustomTabs(PackageManager pm, String pkg) {
        Intent service = new Intent(tabs.TabsConnection.ACTION_CUSTOM_TABS_CONNECTION).setPackage(pkg);
        List<ResolveInfo> services = pm.queryIntentServices(service, 0);
        return services != null && !services.isEmpty();
    }
}
