// Stand-in for the one-click sign-in SDK server config of the agreement text: empty.
package com.chuanglan.shanyan_sdk.carrier;

public class SdkConfig {
    public String getClauseName() { return ""; }
    public String getClauseNameTwo() { return ""; }
    public String getClauseNameThree() { return ""; }
    public String getClausePrefix1() { return ""; }
    public String getClausePrefix2() { return ""; }
    public String getClausePrefix3() { return ""; }
    public String getLeadText() { return ""; }
    public String getTailText() { return ""; }
    public boolean isCompact() { return false; }
    public boolean isLeftAligned() { return false; }
}
