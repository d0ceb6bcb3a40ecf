/*
 * Replaces VpnService.Builder under Robolectric. Each builder collects its own per-app rules, but
 * only after the package manager confirms the package is installed. establish() then publishes
 * those rules as the static allowed and disallowed lists, which tests read. It returns a
 * read-write descriptor on a new temp file. A later establish() replaces what an earlier one
 * published.
 */
package com.sydefen.wyip;

import android.content.pm.PackageManager;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The device's VPN interface, which Robolectric lacks: records the per-app rules and hands out a descriptor. */
@Implements(VpnService.Builder.class)
public class ShadowVpnBuilder {
    /** The per-app rules of the last interface established. */
    public static List<String> allowed = new ArrayList<>();
    /**
     * The excluded packages of the last interface established; paired with allowed.
     */
    public static List<String> disallowed = new ArrayList<>();
    /**
     * Rules stay on the builder until establish(), so a builder that never establishes leaves the
     * static lists unchanged.
     */
    private final List<String> myAllowed = new ArrayList<>();
    private final List<String> myDisallowed = new ArrayList<>();

    @RealObject
    private VpnService.Builder builder;

    @Implementation
    protected VpnService.Builder addAllowedApplication(String packageName) throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException for a package not installed, such as one not passed to
        // Host.install, before the name is recorded.
        RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(packageName, 0);
        myAllowed.add(packageName);
        // Returning the real builder keeps the app's chained builder calls working.
        return builder;
    }

    @Implementation
    protected VpnService.Builder addDisallowedApplication(String packageName) throws PackageManager.NameNotFoundException {
        RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(packageName, 0);
        myDisallowed.add(packageName);
        return builder;
    }

    @Implementation
    protected ParcelFileDescriptor establish() throws IOException {
        // The builder's own lists are handed over by reference.
        allowed = myAllowed;
        disallowed = myDisallowed;
        // A plain temp file gives the app a descriptor it can read and write in place of a tun
        // device.
        File tun = File.createTempFile("tun", null);
        return ParcelFileDescriptor.open(tun, ParcelFileDescriptor.MODE_READ_WRITE);
    }
}
