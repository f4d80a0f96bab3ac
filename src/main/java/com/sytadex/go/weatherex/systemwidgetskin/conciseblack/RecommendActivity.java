/*
 * Shows one screen whose button starts a view intent for an app-store search on the go_weather_ex
 * string.
 */
package com.sytadex.go.weatherex.systemwidgetskin.conciseblack;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class RecommendActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z_recommend_weather_ex);
        // Uri.encode escapes the name, so its spaces reach the market query as %20.
        findViewById(R.id.button_recommend).setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + Uri.encode(getString(R.string.go_weather_ex))))));
    }
}
