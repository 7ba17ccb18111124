package com.velmemex.driver.model.bean.depart;

/**
 * 运力订单达抵港口上传bean
 **/
public class DepartArrivalPortPhotoBean {

    /**
     * id : 992fe0194b1a434c8aa05d3f90d1e137
     * trackId : 9efb55497b704bb284d545a8cc1bf768
     * type : 1
     * boxDoorImg :
     * tinsImg :
     * longitude : 108.9642860000000000
     * latitude : 34.2150900000000000
     * enterPort : 陕西省西安市
     * enterTime : 2021-08-31 17:30:25
     */

    public String id;
    public String trackId;
    public String type;
    /**
     * Image fields can be empty strings, as in the sample, so check length as well as null.
     */
    public String boxDoorImg;
    public String tinsImg;
    public String longitude;
    public String latitude;
    public String enterPort;
    public String enterTime;
}
