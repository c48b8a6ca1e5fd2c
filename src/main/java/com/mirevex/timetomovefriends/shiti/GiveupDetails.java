/*
 * Holds four public strings, title, name, comment and pyid, which can be reached directly or
 * through accessors. getBiaoti and setBiaoti read and write the comment field.
 */
package com.mirevex.timetomovefriends.shiti;

public class GiveupDetails {
     public String title, name, comment, pyid;

    public String getBiaoti() {
        return comment;
    }

    public void setBiaoti(String biaoti) {
        this.comment = biaoti;
    }

    public void setPyid(String pyid) {
        this.pyid = pyid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPyid() {
        return pyid;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }
}
