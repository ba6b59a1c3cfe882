// Stand-in for SmartBrainLib 1.16.x for 1.21.1 net.tslat.smartbrainlib.SBLConstants.
package net.tslat.smartbrainlib;

public class SBLConstants {
    public static final SBLLoader SBL_LOADER = null;
}
