/*
 * Holds five String fields, wdid, wmid, docid, docname and docaddress, with plain accessors and no
 * checks. It implements Serializable and every field is a String, so default Java serialization
 * covers it with no extra code.
 */
package com.mirevex.timetomovefriends.shiti;

import java.io.Serializable;

public class Wmordoc implements Serializable {

    /**
     * Each field starts as null and stays so until its setter runs.
     */
    private String wdid;
    private String wmid;
    private String docid;
    private String docname;
    private String docaddress;

    public String getWdid() {
        return wdid;
    }

    public String getWmid() {
        return wmid;
    }

    public String getDocid() {
        return docid;
    }

    public String getDocname() {
        return docname;
    }

    public String getDocaddress() {
        return docaddress;
    }

    public void setWdid(String wdid) {
        this.wdid = wdid;
    }

    public void setWmid(String wmid) {
        this.wmid = wmid;
    }

    public void setDocid(String docid) {
        this.docid = docid;
    }

    public void setDocname(String docname) {
        this.docname = docname;
    }

    public void setDocaddress(String docaddress) {
        this.docaddress = docaddress;
    }
}
