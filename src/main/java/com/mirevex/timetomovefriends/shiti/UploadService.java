/*
 * Declares an empty public class with no fields, constructors or methods beyond the default.
 */
package com.mirevex.timetomovefriends.shiti;

public class UploadService {}
