// Stand-in for the store's update information.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    private final int updateAvailability;
    private final int installStatus;

    public AppUpdateInfo(int updateAvailability, int installStatus) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public int installStatus() {
        return installStatus;
    }

    /**
     * This stub always returns false, unlike Play Core, which answers whether that update type is
     * allowed.
     */
    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return false;
    }
}
