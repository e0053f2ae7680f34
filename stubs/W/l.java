// Stand-in for Jetpack Compose's Modifier (minified name): e = then.
package W;

import java.util.List;

public class l extends ui.UiModifier {
    public l(List<Object> elements) {
        super(elements);
    }

    public l e(l other) {
        return (l) then(other);
    }
}
