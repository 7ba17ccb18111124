package com.velmemex.driver.model.bean.depart;

/**
 * 运力订单异常上传
 **/
public class DepartAbnormalPhotoBean {

    /**
     * id : 4b94a82751644a46828bef42bdc345ab
     * trackId : 28b98f826d5f4e6b85bdef04cbf61eee
     * type : 2
     * img1 : https://fileserver.example/group1/M00/03/C9/rBl8NF6TbOSAI8jEAAApQ1KWy_M984.jpg
     * img2 : https://fileserver.example/group1/M00/15/D5/rBl8NF3u41yAUa0xAAAb5V3w7ww574.jpg
     * img3 : https://fileserver.example/group1/M00/03/C9/rBl8NF6TbOOAEa0IAAApQ1KWy_M954.jpg
     * unloadAddr : 陕西省西安市
     * longitude : 108.9642860000000000
     * latitude : 34.2150900000000000
     * description : 有人抢货
     * exceptionTime : 2021-08-31 17:30:25
     */

    public String id;
    public String trackId;
    /**
     * type is a string here, "2" in the sample, while the annotation codes are ints.
     */
    public String type;
    public String img1;
    public String img2;
    public String img3;
    public String unloadAddr;
    /**
     * Coordinates are strings with the full decimal form, such as 108.9642860000000000, so parse
     * them before doing math.
     */
    public String longitude;
    public String latitude;
    public String description;
    /**
     * Text in yyyy-MM-dd HH:mm:ss form, not a timestamp.
     */
    public String exceptionTime;
}
