// The small city list that the AMap stand-ins (stubs/com/amap/api/location, stubs/com/amap/api/services) answer
// from: the location stand-in names the city nearest its point, POI search and geocoding find the city a query
// names. Centres of the cities the app lists (src/main/assets/cities.json); a query naming none of them finds
// nothing.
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

    /**
     * A fixed list of city centres, while AMap's own location and search services cover far more
     * places than these; any text or point is matched against this list alone.
     */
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
            new City("昆明", "昆明市", "云南省", 25.0389, 102.7183),
            new City("石家庄", "石家庄市", "河北省", 38.0428, 114.5149),
            new City("唐山", "唐山市", "河北省", 39.6309, 118.1802),
            new City("保定", "保定市", "河北省", 38.8739, 115.4646),
            new City("邯郸", "邯郸市", "河北省", 36.6256, 114.5391),
            new City("秦皇岛", "秦皇岛市", "河北省", 39.9354, 119.6005),
            new City("太原", "太原市", "山西省", 37.8706, 112.5489),
            new City("大同", "大同市", "山西省", 40.0768, 113.3001),
            new City("运城", "运城市", "山西省", 35.0263, 111.0070),
            new City("呼和浩特", "呼和浩特市", "内蒙古自治区", 40.8426, 111.7490),
            new City("包头", "包头市", "内蒙古自治区", 40.6574, 109.8403),
            new City("鄂尔多斯", "鄂尔多斯市", "内蒙古自治区", 39.6086, 109.7813),
            new City("大连", "大连市", "辽宁省", 38.9140, 121.6147),
            new City("鞍山", "鞍山市", "辽宁省", 41.1087, 122.9946),
            new City("长春", "长春市", "吉林省", 43.8171, 125.3235),
            new City("吉林", "吉林市", "吉林省", 43.8378, 126.5496),
            new City("齐齐哈尔", "齐齐哈尔市", "黑龙江省", 47.3543, 123.9182),
            new City("大庆", "大庆市", "黑龙江省", 46.5898, 125.1031),
            new City("苏州", "苏州市", "江苏省", 31.2990, 120.5853),
            new City("无锡", "无锡市", "江苏省", 31.4912, 120.3119),
            new City("常州", "常州市", "江苏省", 31.8107, 119.9741),
            new City("徐州", "徐州市", "江苏省", 34.2058, 117.2841),
            new City("南通", "南通市", "江苏省", 31.9802, 120.8943),
            new City("扬州", "扬州市", "江苏省", 32.3942, 119.4129),
            new City("宁波", "宁波市", "浙江省", 29.8683, 121.5440),
            new City("温州", "温州市", "浙江省", 27.9943, 120.6994),
            new City("绍兴", "绍兴市", "浙江省", 29.9958, 120.5861),
            new City("嘉兴", "嘉兴市", "浙江省", 30.7468, 120.7555),
            new City("金华", "金华市", "浙江省", 29.0790, 119.6474),
            new City("合肥", "合肥市", "安徽省", 31.8206, 117.2272),
            new City("芜湖", "芜湖市", "安徽省", 31.3529, 118.4331),
            new City("蚌埠", "蚌埠市", "安徽省", 32.9162, 117.3890),
            new City("福州", "福州市", "福建省", 26.0745, 119.2965),
            new City("厦门", "厦门市", "福建省", 24.4798, 118.0894),
            new City("泉州", "泉州市", "福建省", 24.8741, 118.6757),
            new City("南昌", "南昌市", "江西省", 28.6820, 115.8579),
            new City("九江", "九江市", "江西省", 29.7051, 116.0019),
            new City("赣州", "赣州市", "江西省", 25.8310, 114.9350),
            new City("济南", "济南市", "山东省", 36.6512, 117.1201),
            new City("青岛", "青岛市", "山东省", 36.0671, 120.3826),
            new City("烟台", "烟台市", "山东省", 37.4638, 121.4479),
            new City("潍坊", "潍坊市", "山东省", 36.7069, 119.1619),
            new City("临沂", "临沂市", "山东省", 35.1047, 118.3564),
            new City("洛阳", "洛阳市", "河南省", 34.6197, 112.4540),
            new City("开封", "开封市", "河南省", 34.7973, 114.3076),
            new City("南阳", "南阳市", "河南省", 32.9990, 112.5283),
            new City("宜昌", "宜昌市", "湖北省", 30.6919, 111.2865),
            new City("襄阳", "襄阳市", "湖北省", 32.0090, 112.1224),
            new City("株洲", "株洲市", "湖南省", 27.8274, 113.1339),
            new City("岳阳", "岳阳市", "湖南省", 29.3572, 113.1289),
            new City("衡阳", "衡阳市", "湖南省", 26.8932, 112.5720),
            new City("珠海", "珠海市", "广东省", 22.2707, 113.5767),
            new City("佛山", "佛山市", "广东省", 23.0215, 113.1214),
            new City("东莞", "东莞市", "广东省", 23.0207, 113.7518),
            new City("汕头", "汕头市", "广东省", 23.3541, 116.6820),
            new City("南宁", "南宁市", "广西壮族自治区", 22.8170, 108.3665),
            new City("桂林", "桂林市", "广西壮族自治区", 25.2736, 110.2900),
            new City("柳州", "柳州市", "广西壮族自治区", 24.3264, 109.4281),
            new City("海口", "海口市", "海南省", 20.0440, 110.1999),
            new City("三亚", "三亚市", "海南省", 18.2528, 109.5119),
            new City("绵阳", "绵阳市", "四川省", 31.4675, 104.6796),
            new City("宜宾", "宜宾市", "四川省", 28.7513, 104.6417),
            new City("贵阳", "贵阳市", "贵州省", 26.6470, 106.6302),
            new City("遵义", "遵义市", "贵州省", 27.7253, 106.9272),
            new City("大理", "大理市", "云南省", 25.6065, 100.2676),
            new City("丽江", "丽江市", "云南省", 26.8721, 100.2299),
            new City("拉萨", "拉萨市", "西藏自治区", 29.6500, 91.1000),
            new City("宝鸡", "宝鸡市", "陕西省", 34.3619, 107.2373),
            new City("咸阳", "咸阳市", "陕西省", 34.3296, 108.7093),
            new City("兰州", "兰州市", "甘肃省", 36.0611, 103.8343),
            new City("天水", "天水市", "甘肃省", 34.5809, 105.7249),
            new City("西宁", "西宁市", "青海省", 36.6171, 101.7782),
            new City("银川", "银川市", "宁夏回族自治区", 38.4872, 106.2309),
            new City("乌鲁木齐", "乌鲁木齐市", "新疆维吾尔自治区", 43.8256, 87.6168),
            new City("喀什", "喀什市", "新疆维吾尔自治区", 39.4677, 75.9938));

    private StandInCities() {
    }

    /** The first city whose name the text holds ("北京市朝阳区" holds 北京), or null. */
    public static City find(String text) {
        if (text == null) {
            return null;
        }
        // The scan returns the earliest listed city whose name appears anywhere in the text, so
        // list order decides overlaps: "吉林省长春市" gives 长春, which comes before 吉林 in the list, while
        // "吉林省" alone gives the city 吉林. AMap's geocoder reads the whole address rather than
        // matching a substring.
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
