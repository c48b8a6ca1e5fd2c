package com.mirevex.timetomovefriends.shiti;

/** Map helper held by the riding session, which calls none of its members. */
public class MapHelper {
}
