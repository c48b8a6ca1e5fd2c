/*
 * Plain mutable holder for three Strings (name, beizhu and bushu), each null until its setter
 * runs, with no checks or conversion.
 */
package com.mirevex.timetomovefriends.shiti;

public class wodebanjichengyuan {

    private String name;
    private String beizhu;
    private String bushu;

    public String getName() {
        return name;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public String getBushu() {
        return bushu;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }

    public void setBushu(String bushu) {
        this.bushu = bushu;
    }
}
