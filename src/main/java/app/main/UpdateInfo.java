package app.main;

/**
 * A newer version offered by the update server's latest.json.
 */
public final class UpdateInfo {
    public final String versionName;
    public final String url;
    public final String sha256;

    public UpdateInfo(String versionName, String url, String sha256) {
        this.versionName = versionName;
        this.url = url;
        this.sha256 = sha256;
    }
}
