/*
 * Holds app-wide settings in static fields: three ad unit ids, plus the delay and frequency that
 * AdsImplement.showInter reads. It also keeps a data map on one eagerly created instance. Each
 * value is whatever its setter last stored, and the ids stay null until they are set.
 */
package quarovio.onlineshopping_firstcopy.clubfactory_wholesale_shopping.Utils;

import java.util.List;
import java.util.Map;

public class Singleton {
    public static String intertitialId, bannerId, nativeId;
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static Singleton instance = new Singleton();
    /**
     * Instance state, reached through getInstance; it is null until setMapList is called.
     */
    private Map<String, List<Object>> map;
    /**
     * timer is the delay in milliseconds before an ad shows. counter defaults to 0, which makes
     * every showInter call eligible to show an ad until setCounter is called.
     */
    public static int timer = 2000, counter;

    public static Singleton getInstance() {
        return instance;
    }

    public void setMapList(Map<String, List<Object>> map) {
        this.map = map;
    }

    public Map<String, List<Object>> getMapList() {
        return this.map;
    }

    public static int getCounter() {
        return counter;
    }

    public static void setCounter(int counter) {
        Singleton.counter = counter;
    }

    public static int getTimer() {
        return timer;
    }

    public static void setTimer(int timer) {
        Singleton.timer = timer;
    }

    public static String getBannerId() {
        return bannerId;
    }

    public static void setBannerId(String bannerId) {
        Singleton.bannerId = bannerId;
    }

    public static String getNativeId() {
        return nativeId;
    }

    public static void setNativeId(String nativeId) {
        Singleton.nativeId = nativeId;
    }

    /**
     * Read by AdsImplement.InterstitialAds when it builds the ad, so this must be set before that
     * call.
     */
    public static String getIntertitialId() {
        return intertitialId;
    }

    public static void setIntertitialId(String intertitialId) {
        Singleton.intertitialId = intertitialId;
    }

}
