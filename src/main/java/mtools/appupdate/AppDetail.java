package mtools.appupdate;

import android.graphics.drawable.Drawable;

/**
 * One row of the app lists: an installed app's icon, name, size, install date, package and
 * version.
 */
public class AppDetail {
    private Drawable image;
    private String appName;
    private String appSize;
    private long apklength;
    private String installDate;
    private String pkgName;
    private String version;

    public Drawable getImage() {
        return image;
    }

    public void setImage(Drawable image) {
        this.image = image;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppSize() {
        return appSize;
    }

    public void setAppSize(String appSize) {
        this.appSize = appSize;
    }

    public long getApklength() {
        return apklength;
    }

    public void setApklength(long apklength) {
        this.apklength = apklength;
    }

    public String getInstallDate() {
        return installDate;
    }

    public void setInstallDate(String installDate) {
        this.installDate = installDate;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
