package com.velmemex.driver.model.bean.depart;

/**
 * 运力回单上传bean
 **/
public class DepartReceiptPhotoBean {

    /**
     * id : 75f83836cef441429bf723ba0c13644e
     * trackId : 9efb55497b704bb284d545a8cc1bf768
     * type : 1
     * img1 : https://fileserver.example/group1/M00/03/C9/rBl8NF6TbOOAEa0IAAApQ1KWy_M954.jpg
     * img2 : https://fileserver.example/group1/M00/15/DB/rBl8NF369bKAVwgIAAAotGvxnvY84.png
     * img3 : https://fileserver.example/group1/M00/09/C7/rBl8NF6AOUOAB5ZAAAAidRNbihw970.jpg
     * unloadAddr : 陕西省西安市
     * longitude : 108.9642860000000000
     * latitude : 34.2150900000000000
     * receiptUploadTime : 2021-08-29 17:30:25
     * outWeight : 9
     */

    public String id;
    public String trackId;
    public String type;
    /**
     * Up to three receipt photos, and any slot may be null.
     */
    public String img1;
    public String img2;
    public String img3;
    public String unloadAddr;
    public String longitude;
    public String latitude;
    public String receiptUploadTime;
    /**
     * A string, 9 in the sample, so parse it before doing arithmetic.
     */
    public String outWeight;
}
