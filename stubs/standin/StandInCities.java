// The small city list that the AMap stand-ins (stubs/com/amap/api/location, stubs/com/amap/api/services) answer
// from: the location stand-in names the city nearest its point, POI search and geocoding find the city a query
// names. Centres of sixteen Chinese cities; a query naming none of them finds nothing.
package standin;

import java.util.Arrays;
import java.util.List;

public final class StandInCities {
    public static final class City {
        public final String name;
        public final String city;
        public final String province;
        public final double latitude;
        public final double longitude;

        City(String name, String city, String province, double latitude, double longitude) {
            this.name = name;
            this.city = city;
            this.province = province;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        /** "北京市" for a city that is its own province, else "广东省广州市". */
        public String address() {
            return province.equals(city) ? city : province + city;
        }
    }

    public static final List<City> CITIES = Arrays.asList(
            new City("北京", "北京市", "北京市", 39.9042, 116.4074),
            new City("上海", "上海市", "上海市", 31.2304, 121.4737),
            new City("天津", "天津市", "天津市", 39.3434, 117.3616),
            new City("重庆", "重庆市", "重庆市", 29.5630, 106.5516),
            new City("广州", "广州市", "广东省", 23.1291, 113.2644),
            new City("深圳", "深圳市", "广东省", 22.5431, 114.0579),
            new City("杭州", "杭州市", "浙江省", 30.2741, 120.1551),
            new City("南京", "南京市", "江苏省", 32.0603, 118.7969),
            new City("成都", "成都市", "四川省", 30.5728, 104.0668),
            new City("武汉", "武汉市", "湖北省", 30.5928, 114.3055),
            new City("西安", "西安市", "陕西省", 34.3416, 108.9398),
            new City("长沙", "长沙市", "湖南省", 28.2282, 112.9388),
            new City("郑州", "郑州市", "河南省", 34.7466, 113.6254),
            new City("沈阳", "沈阳市", "辽宁省", 41.8057, 123.4315),
            new City("哈尔滨", "哈尔滨市", "黑龙江省", 45.8038, 126.5350),
            new City("昆明", "昆明市", "云南省", 25.0389, 102.7183));

    private StandInCities() {
    }

    /** The first city whose name the text holds ("北京市朝阳区" holds 北京), or null. */
    public static City find(String text) {
        if (text == null) {
            return null;
        }
        for (City city : CITIES) {
            if (text.contains(city.name)) {
                return city;
            }
        }
        return null;
    }

    /** The city whose centre is nearest the point. */
    public static City nearest(double latitude, double longitude) {
        City best = null;
        double bestDistance = Double.MAX_VALUE;
        for (City city : CITIES) {
            double distance = distance(latitude, longitude, city.latitude, city.longitude);
            if (distance < bestDistance) {
                best = city;
                bestDistance = distance;
            }
        }
        return best;
    }

    /** Metres between two points on a sphere of the Earth's mean radius (haversine). */
    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(a)));
    }
}
