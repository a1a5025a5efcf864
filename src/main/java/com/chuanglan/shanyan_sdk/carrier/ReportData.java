/*
 * Plain holder for one report's device fields. platform starts as "2", and ReportTask sets it
 * again explicitly.
 */
package com.chuanglan.shanyan_sdk.carrier;

/**
 * 上报数据类
 */
public class ReportData {
    public String uuid;
    public String imei;
    public String imsi;
    public String oaid;
    public String model;
    public String brand;
    public String did;
    public String platform = "2";
}
