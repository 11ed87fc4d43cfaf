// A stand-in for the maker's SDK: reads a text file from the app's assets.
package app.campaign;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CampaignConstant {

    private final Context context;

    public CampaignConstant(Context context) {
        this.context = context;
    }

    /** The whole text of the asset file, or "" when it cannot be read. */
    public String readFromAssets(String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
