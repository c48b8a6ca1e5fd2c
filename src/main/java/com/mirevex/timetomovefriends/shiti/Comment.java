/*
 * Holds four public String fields; getBiaoti and setBiaoti have no field of their own and read and
 * write comment.
 */
package com.mirevex.timetomovefriends.shiti;

public class Comment {
    /**
     * Fields are public, so code can assign them directly and bypass the setters.
     */
    public String pyid;
    public String title;
    public String name;
    public String comment;

    public String getBiaoti() {
        return comment;
    }

    public void setBiaoti(String biaoti) {
        this.comment = biaoti;
    }

    public void setPyid(String pyid){
        this.pyid=pyid;
    }
    public void setTitle(String title){
        this.title=title;
    }
    public void setName(String name){
        this.name=name;
    }
    public String getPyid(){
        return this.pyid;

    }
    public String getTitle(){
        return this.title;

    }
    public String getName(){
        return this.name;

    }
}
