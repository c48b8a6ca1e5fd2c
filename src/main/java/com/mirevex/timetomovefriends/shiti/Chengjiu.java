/*
 * Holds a single title string behind a getter and setter.
 */
package com.mirevex.timetomovefriends.shiti;

public class Chengjiu {
    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    private String Title;
}
