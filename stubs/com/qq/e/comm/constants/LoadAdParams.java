// Stand-in for the GDT/Tangram ad SDK's LoadAdParams: holds the request parameters a load is given
// (no request is ever sent).
package com.qq.e.comm.constants;

import java.util.Map;

public class LoadAdParams {
    private Map<String, String> passThroughInfo;
    private boolean hotStart;
    private String loginAppId;
    private String loginOpenid;
    private String uin;
    private String uid;
    private String[] experimentId;
    private int experimentType;
    private boolean filterOneShotInFirstPlay;

    public void setPassThroughInfo(Map<String, String> passThroughInfo) {
        this.passThroughInfo = passThroughInfo;
    }

    public void setHotStart(boolean hotStart) {
        this.hotStart = hotStart;
    }

    public void setLoginAppId(String loginAppId) {
        this.loginAppId = loginAppId;
    }

    public void setLoginOpenid(String loginOpenid) {
        this.loginOpenid = loginOpenid;
    }

    public void setUin(String uin) {
        this.uin = uin;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setExperimentId(String[] experimentId) {
        this.experimentId = experimentId;
    }

    public void setExperimentType(int experimentType) {
        this.experimentType = experimentType;
    }

    public void setFilterOneShotInFirstPlay(boolean filterOneShotInFirstPlay) {
        this.filterOneShotInFirstPlay = filterOneShotInFirstPlay;
    }
}
