// Stand-in for Jetpack Compose's Modifier companion, the empty modifier (minified name).
package W;

import java.util.Collections;

public final class i_2 extends l {
    public static final i_2 a = new i_2();

    private i_2() {
        super(Collections.emptyList());
    }
}
