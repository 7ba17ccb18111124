/*
 * Data for the loading-step upload: four photo URLs, the load address, the position and time, and
 * the entered weight. Every value, even the numbers, is kept as a String, for example longitude
 * "108.9642860000000000" and enterWeight "9".
 */
package com.velmemex.driver.model.bean.depart;

/**
 * 运力装货照片上传bean
 **/
public class DepartLoadingPhotoBean {

    /**
     * id : 8fb234943597405e90163e3480bb6dbe
     * trackId : 9efb55497b704bb284d545a8cc1bf768
     * type : 2
     * beforeLoadCommodityImg : https://fileserver.example/group1/M00/03/C9/rBl8NF6TbOOAEa0IAAApQ1KWy_M954.jpg
     * afterLoadFormImg : https://fileserver.example/group1/M00/03/C9/rBl8NF6TbOOAEa0IAAApQ1KWy_M954.jpg
     * afterLoadTruckBodyImg : https://fileserver.example/group1/M00/03/C9/rBl8NF6TbOOAEa0IAAApQ1KWy_M954.jpg
     * afterLoadCommodityImg : https://fileserver.example/group1/M00/03/C9/rBl8NF6TbOOAEa0IAAApQ1KWy_M954.jpg
     * loadAddr : 陕西省西安市
     * longitude : 108.9642860000000000
     * latitude : 34.2150900000000000
     * loadTime : 2021-08-29 17:30:25
     * enterWeight : 9
     */

    public String id;
    /**
     * The sample trackId is the same one shown in the other step beans, which ties this upload to
     * one order's track.
     */
    public String trackId;
    public String type;
    public String beforeLoadCommodityImg;
    public String afterLoadFormImg;
    public String afterLoadTruckBodyImg;
    public String afterLoadCommodityImg;
    public String loadAddr;
    /**
     * Coordinates are Strings, not doubles, so they must be parsed before any distance or map
     * arithmetic.
     */
    public String longitude;
    public String latitude;
    public String loadTime;
    public String enterWeight;
}
