/*
 * Shared constants: the data endpoint, the base address for images, and the log tag used by
 * AdsImplement.
 */
package quarovio.onlineshopping_firstcopy.clubfactory_wholesale_shopping.Utils;

public class Constant {

    public static String BASEURL = "http://api-host.example/apis/topapps/pricefactory/Compareprice/api/data_url.php";
    public static String IMGURL = "http://api-host.example/apis/topapps/pricefactory/Compareprice/api/images/";

    public static String TAG = "PriceFatory1112";
}
