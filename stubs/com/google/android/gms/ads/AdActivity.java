// Stand-in for AdMob's AdActivity (not served): shows the word "Ad" full screen and closes on tap or Back.
package com.google.android.gms.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public final class AdActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView placeholder = new TextView(this);
        placeholder.setText("Ad");
        placeholder.setTextSize(48);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.LTGRAY);
        placeholder.setOnClickListener(v -> finish());
        setContentView(placeholder);
    }
}
