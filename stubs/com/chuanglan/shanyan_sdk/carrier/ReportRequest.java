// Stand-in for the one-click sign-in SDK statistics record.
package com.chuanglan.shanyan_sdk.carrier;

public class ReportRequest {
    public String actionType;
    public String subAction;
    public String resultCode;
    public String errorCode;
    public String did;
    public String signature;
    public String appId;
    public String appKey;
    public String packageName;
    public String operatorType;
    public String carrierName;
    public String clauseUrl;
    public String title;
}
