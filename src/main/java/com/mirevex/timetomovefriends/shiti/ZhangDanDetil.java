/*
 * Holds one record of eight public fields, an int zdid and seven Strings, with getters and setters
 * that add nothing to direct field access.
 */
package com.mirevex.timetomovefriends.shiti;

public class ZhangDanDetil {
    /**
     * zdid is a primitive int, so it starts at 0 rather than null and an unset id cannot be told
     * from an id of 0.
     */
    public int zdid;
    /**
     * The fields are public, so code can change them directly without the setters; no check runs
     * either way.
     */
    public String czsrc;
    public String srsrc;
    public String czname;
    public String srname;
    public String czlength;
    public String srlength;
    public String date;

    public int getZdid() {
        return zdid;
    }

    public String getCzsrc() {
        return czsrc;
    }

    public String getSrsrc() {
        return srsrc;
    }

    public String getCzname() {
        return czname;
    }

    public String getSrname() {
        return srname;
    }

    public String getCzlength() {
        return czlength;
    }

    public String getSrlength() {
        return srlength;
    }

    public void setZdid(int zdid) {
        this.zdid = zdid;
    }

    public void setCzsrc(String czsrc) {
        this.czsrc = czsrc;
    }

    public void setSrsrc(String srsrc) {
        this.srsrc = srsrc;
    }

    public void setCzname(String czname) {
        this.czname = czname;
    }

    public void setSrname(String srname) {
        this.srname = srname;
    }

    public void setCzlength(String czlength) {
        this.czlength = czlength;
    }

    public void setSrlength(String srlength) {
        this.srlength = srlength;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
