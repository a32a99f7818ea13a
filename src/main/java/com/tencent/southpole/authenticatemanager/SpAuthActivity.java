/*
 * Relays a login request from SpAuth to the user-center activity and reports its failure back.
 * SpAuth launches it with request type 1; it starts the target for result and, when the result
 * arrives, sends any non-zero result code as a failure to SpAuth's registered listeners, then
 * finishes without animation.
 */
package com.tencent.southpole.authenticatemanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

public class SpAuthActivity extends AppCompatActivity {
    private static final String TAG = SpAuthActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies to this activity, and only when
        // running inside one specific host package.
        if ("com.tencent.southpole.cloudstorage".equals(getPackageName())) {
            if (isLightTheme(this)) {
                setTheme(R.style.AppThemeLight);
            } else {
                setTheme(R.style.AppThemeDark);
            }
        }
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        Intent targetIntent = new Intent().setClassName("com.tencent.southpole.usercenter", "com.tencent.southpole.usercenter.UserCenterActivity");
        // Only type 1 starts the user-center screen; a missing extra reads as 0, and nothing is
        // started.
        int requestType = intent.getIntExtra("EXTRA_KEY_REQUEST_TYPE", 0);
        if (requestType == 1) {
            targetIntent.putExtra("EXTRA_KEY_REQUEST_TYPE", requestType);
            // The request code equals the type, so onActivityResult matches on 1.
            startActivityForResult(targetIntent, requestType);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(TAG, "onNewIntent");
        // A second launch while open finishes this instance.
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy");
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult " + requestCode + ", resultCode " + resultCode + ", intent " + data);
        if (data == null) {
            finish();
            return;
        }
        if (requestCode == 1) {
            // Any result code other than 0 counts as a failure; a missing code extra defaults to
            // -1. Success is not reported from here.
            if (resultCode != 0) {
                String errorMessage = data.getStringExtra("EXTRA_KEY_ERROR_MESSAGE");
                int errorCode = data.getIntExtra("EXTRA_KEY_ERROR_CODE", -1);
                SpAuth.authenticateTaskList.onAuthenticateFailure(errorCode, errorMessage);
            }
        }
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Both settings default to 0. Mode 0 means light, and mode 2 follows is_light_theme == 1; for
     * example, mode 1 gives dark.
     */
    public static boolean isLightTheme(Context context) {
        int systemThemeMode = Settings.Global.getInt(context.getContentResolver(), "system_theme_mode", 0);
        int isLightTheme = Settings.Global.getInt(context.getContentResolver(), "is_light_theme", 0);
        return systemThemeMode == 0 ||
                (systemThemeMode == 2 && isLightTheme == 1);
    }
}
