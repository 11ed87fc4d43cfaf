/*
 * Shows a static screen from the updateforphoneos layout with no logic of its own.
 */
package mtools.appupdate;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zennolin.software.R;

public class UpdateForPhoneOS extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.updateforphoneos);
    }
}
