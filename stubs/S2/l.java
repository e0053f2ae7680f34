// Stand-in for AppAuth's CodeVerifierUtil (minified name).
package S2;

import java.util.regex.Pattern;

public final class l {
    /** The characters and length (43 to 128) RFC 7636 allows for a code verifier. */
    public static final Pattern a = Pattern.compile("^[0-9a-zA-Z\\-._~]{43,128}$");

    private l() {
    }
}
