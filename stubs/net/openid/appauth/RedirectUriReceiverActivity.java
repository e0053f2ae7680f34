// Stand-in for AppAuth's RedirectUriReceiverActivity: takes the browser's redirect to de.nortaza.sleeptracker:/oauth2redirect and hands it to the waiting AuthorizationManagementActivity.
package net.openid.appauth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class RedirectUriReceiverActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent forward = new Intent(this, AuthorizationManagementActivity.class)
                .setData(getIntent().getData())
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(forward);
        finish();
    }
}
