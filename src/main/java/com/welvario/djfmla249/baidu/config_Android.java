/*
 * Holds build and runtime settings as mutable public static fields: version numbers and names,
 * package and activity names, a library name, switches set to 0 or 1, download limits and folder
 * paths. Nothing checks that related fields agree, so they must be changed together.
 */
package com.welvario.djfmla249.baidu;

public class config_Android
{
	public static int s_VERSION_MAJOR=1;
	public static int s_VERSION_MINOR=1;
	public static int s_VERSION_BUILD=70;
    /**
     * The code and name repeat major 1, minor 1, build 70, joined as "1170" and dotted as
     * "1.1.70"; s_RES_VERSION_NUM holds the same 1170 as an int.
     */
    public static String s_GAME_VERSION_CODE = "1170";
    public static  int s_RES_VERSION_NUM = 1170;
    public static String s_GAME_VERSION_NAME = "1.1.70";
    public static String s_STR_APP_PACKAGE = "com.welvario.djfmla249.baidu";
    public  static String s_GAME_ACTIVITY_NAME_STR = "Game";
    public static String s_SO_LIB_FILE ="gma";
    public static String s_ACTIVITY_NAME_DOT = ".Game";
    public static String s_GAME_NAME_STR = "";
	public static int s_USE_NATIVE_ACTIVITY = 0;
	public static String s_TARGET_API_LEVEL = "14";
	public static int s_RELEASE_VERSION = 1;
	public static int s_USE_OPENGLES_20= 1;
	public static int s_USE_INSTALLATION_LOCATION=1;
	public static int s_USE_BLUETOOTH = 0;
	public static int s_USE_MDL = 0;
	
    public static int s_MAX_SECTION_SIZE = 20;
    public static int s_MAX_DOWNLOAD_THREADS = 5;
    public static String s_APP_FOLDER = "/sdcard/Android/data/com.welvario.djfmla249.baidu";
    public static String s_SD_FOLDER = "/sdcard/Android/data/com.welvario.djfmla249.baidu/YXDdjfml2";
    public static String s_SAVE_FOLDER = "/data/data/com.welvario.djfmla249.baidu";
}
