package app.call.detect;

import click.mobindo.shomareyar.G;

/**
 * androidId holds G.androidId as it was when this class first loaded, so later changes to
 * G.androidId are not picked up.
 */
public final class PhoneConstants {
    public static final String androidId;

    static {
        androidId = G.androidId;
    }
}
