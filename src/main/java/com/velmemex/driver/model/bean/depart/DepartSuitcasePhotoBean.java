/*
 * Data for the container pickup upload: three photo URLs, banNo and boxNo, the yard name, and the
 * position and time, all kept as Strings.
 */
package com.velmemex.driver.model.bean.depart;

/**
 * 运力订单拆柜bean
 **/
public class DepartSuitcasePhotoBean {

    /**
     * id : b6a4d6f402854ab3a3215414f77cec08
     * trackId : 9efb55497b704bb284d545a8cc1bf768
     * type : 3
     * extractTruckBodyImg : https://fileserver.example/group1/M00/03/C9/rBl8NF6TbOSAI8jEAAApQ1KWy_M984.jpg
     * extractEmptyBoxImg : https://fileserver.example/group1/M00/03/C9/rBl8NF6TbOSAI8jEAAApQ1KWy_M984.jpg
     * extractBoxDoorImg : https://fileserver.example/group1/M00/03/C9/rBl8NF6TbOSAI8jEAAApQ1KWy_M984.jpg
     * banNo : 03848
     * boxNo : 920139413
     * containerYard : 西咸国际集装箱码头
     * longitude : 108.9642860000000000
     * latitude : 34.2150900000000000
     * extractTime : 2021-08-29 17:30:25
     */

    public String id;
    public String trackId;
    public String type;
    public String extractTruckBodyImg;
    public String extractEmptyBoxImg;
    public String extractBoxDoorImg;
    /**
     * banNo and boxNo stay as text; the sample banNo 03848 keeps its leading zero, which a number
     * type would lose.
     */
    public String banNo;
    public String boxNo;
    public String containerYard;
    public String longitude;
    public String latitude;
    public String extractTime;
}
