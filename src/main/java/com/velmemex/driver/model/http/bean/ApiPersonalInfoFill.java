/*
 * Plain data holder for a driver's identity details and image references, with the vehicle's
 * details held in a nested object reached through truckBo. Every field is a public string except
 * truckBo, and nothing is validated, so any field may be null.
 */
package com.velmemex.driver.model.http.bean;

/**
 * 个人认证资料（提交的请求体，也是获取资料的响应）
 */
public class ApiPersonalInfoFill {

    public String realName;
    public String driverLicense;
    public String idCard;
    public String driverCompanyName;
    public String driverCompanyId;
    public String licenseImg;
    public String idCardFrontImg;
    public String idCardBackImg;
    public String personAndIdCardImg;
    /**
     * Starts null, as no constructor here creates the nested object.
     */
    public TruckBoEntity truckBo;

    /**
     * 车辆资料
     */
    public static class TruckBoEntity {

        public String plateNo;
        public String truckType;
        public String truckTypeName;
        public String length;
        public String truckLengthName;
        public String mobile;
        public String transportNum;
        public String qualificationCertificate;
        public String loadWeight;
        public String insuranceStart;
        public String insuranceEnd;
        public String licenseImg;
        public String headImg;
        public String insuranceImg;
        public String operationImg;
        public String transportImg;
        public String hopperImg;
        public String qualificationCertificateImg;
    }
}
