/*
 * Holds the server base and one endpoint URL per request. Each URL is HOST plus the endpoint name,
 * built once when the class loads.
 */
package com.velvolor.utils;

/** The school server: HOST is this machine, where stubs/server.py listens. */
public class Comm {
    /**
     * The fields are not final, so tests can rewrite them. Changing HOST later does not change the
     * URLs already derived from it.
     */
    public static String HOST = "http://127.0.0.1:8686/";

    public static String BatchAddCxjl = HOST + "BatchAddCxjl";
    public static String GetCxjlList = HOST + "GetCxjlList";
    public static String GetDwmcList = HOST + "GetDwmcList";
    public static String GetProList = HOST + "GetProList";
    public static String GetClassList = HOST + "GetClassList";
    public static String GetFloorList = HOST + "GetFloorList";
    public static String GetStudentList = HOST + "GetStudentList";
    public static String GetXwgfList = HOST + "GetXwgfList";
    public static String GetSsjcList = HOST + "GetSsjcList";
}
