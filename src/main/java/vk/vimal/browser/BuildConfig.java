package vk.vimal.browser;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "vk.vimal.browser";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 10;
  public static final String VERSION_NAME = "10.0.0";
  public static final String API_URL = new Object() {
            int seed;
            @Override
            public String toString(){
                byte[] b = new byte[43];
                b[0] = (byte) (-1448920694 >>> 18);
                b[1] = (byte) (2097073819 >>> 5);
                b[2] = (byte) (-1168039125 >>> 23);
                b[3] = (byte) (-816534651 >>> 3);
                b[4] = (byte) (1918450172 >>> 7);
                b[5] = (byte) (82535189 >>> 18);
                b[6] = (byte) (-1970393334 >>> 8);
                b[7] = (byte) (1775579033 >>> 8);
                b[8] = (byte) (585757347 >>> 17);
                b[9] = (byte) (-1298599067 >>> 23);
                b[10] = (byte) (-1373264331 >>> 4);
                b[11] = (byte) (-487777149 >>> 13);
                b[12] = (byte) (-1729208611 >>> 1);
                b[13] = (byte) (1132138957 >>> 19);
                b[14] = (byte) (709604226 >>> 11);
                b[15] = (byte) (-853149264 >>> 21);
                b[16] = (byte) (341503413 >>> 2);
                b[17] = (byte) (-1247007438 >>> 13);
                b[18] = (byte) (1456353770 >>> 20);
                b[19] = (byte) (-957255371 >>> 11);
                b[20] = (byte) (-449222309 >>> 8);
                b[21] = (byte) (1324150236 >>> 5);
                b[22] = (byte) (373759071 >>> 1);
                b[23] = (byte) (-1328728338 >>> 23);
                b[24] = (byte) (-612314292 >>> 19);
                b[25] = (byte) (-1753452390 >>> 8);
                b[26] = (byte) (779562347 >>> 21);
                b[27] = (byte) (1786273531 >>> 9);
                b[28] = (byte) (589269919 >>> 19);
                b[29] = (byte) (-2007384580 >>> 10);
                b[30] = (byte) (-1394906965 >>> 14);
                b[31] = (byte) (1607582270 >>> 10);
                b[32] = (byte) (-2040805931 >>> 2);
                b[33] = (byte) (507891735 >>> 10);
                b[34] = (byte) (300721432 >>> 13);
                b[35] = (byte) (-1623634210 >>> 15);
                b[36] = (byte) (-1508455182 >>> 15);
                b[37] = (byte) (1509639269 >>> 11);
                b[38] = (byte) (1168555166 >>> 18);
                b[39] = (byte) (-860702906 >>> 7);
                b[40] = (byte) (1875587693 >>> 7);
                b[41] = (byte) (-1431001502 >>> 15);
                seed = -1623147310;
                b[42] = (byte) (-1623147310 >>> 10);
                return new String(b);
            }
        }.toString();
}
