/*
 * Shared static state with two sets of three mutable string lists and one string field, all public
 * and reachable directly from any class.
 */
package com.torlero.bedroomphotoframe.utility;

import java.util.ArrayList;

public class Utils {
    public static ArrayList<String> listIcon = new ArrayList<>();
    public static ArrayList<String> listName = new ArrayList<>();
    public static ArrayList<String> listUrl = new ArrayList<>();

    /**
     * The _back lists are separate instances; nothing here copies between the two sets.
     */
    public static ArrayList<String> listIcon_back = new ArrayList<>();
    public static ArrayList<String> listName_back = new ArrayList<>();
    public static ArrayList<String> listUrl_back = new ArrayList<>();
    /**
     * Not final, so it can be reassigned; its initial value is the same as its name.
     */
    public static String DEVICE_ID = "DEVICE_ID";
}
