/*
 * Plain data holder for a class-detail response: a status code and message, and a DataDTO carrying
 * paging counters plus one DataDTOTaile that describes a single class. There is no logic beyond
 * getters and setters. Fields typed Object accept any value and have to be cast by whoever reads
 * them.
 */
package com.mirevex.timetomovefriends.shiti;

import java.util.List;

public class ClassDetail {

    /**
     * A wrapper Integer rather than int, so it stays null when no value was set.
     */
    private Integer code;
    private String msg;
    private DataDTO data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Paging counters together with one class record; data here is a single object, not a list.
     */
    public static class DataDTO {

        private Integer dataCount;
        /**
         * Typed Object, so its content has no fixed type and has to be checked before use.
         */
        private Object path;
        private Integer pageIndex;
        private Integer pageSize;
        private Integer pageCount;
        /**
         * A single record, unlike list-style responses; getData() returns null until it is set.
         */
        private DataDTOTaile data;

        public Integer getDataCount() {
            return dataCount;
        }

        public Object getPath() {
            return path;
        }

        public Integer getPageIndex() {
            return pageIndex;
        }

        public Integer getPageSize() {
            return pageSize;
        }

        public Integer getPageCount() {
            return pageCount;
        }

        public DataDTOTaile getData() {
            return data;
        }

        public void setDataCount(Integer dataCount) {
            this.dataCount = dataCount;
        }

        public void setPath(Object path) {
            this.path = path;
        }

        public void setPageIndex(Integer pageIndex) {
            this.pageIndex = pageIndex;
        }

        public void setPageSize(Integer pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageCount(Integer pageCount) {
            this.pageCount = pageCount;
        }

        public void setData(DataDTOTaile data) {
            this.data = data;
        }

        /**
         * One class's fields: identifiers, name, type, notice, owner and totals. Numeric-looking
         * totals are stored as strings.
         */
        public static class DataDTOTaile {
            /**
             * Public and primitive, so it defaults to false and can be read directly or through
             * isIfgz.
             */
            public boolean ifgz;
            private String ctcid;
            private String ctname;
            private String ctremarks;
            private Object ctaddress;
            private String cttype;
            /**
             * A nullable Boolean, so an unset state is null rather than false; unboxing it
             * unchecked throws.
             */
            private Boolean ifctstate;
            private String userid;
            private Object picid;
            private String ctnotice;
            private String classcode;
            private Object formCollection;
            /**
             * The element type is unspecified, so callers have to cast the elements they read.
             */
            private List<?> classrytables;
            private Object cttypename;
            private Object docaddress;
            private Object bzuserid;
            private Object usercount;
            /**
             * Held as a String, so any arithmetic on it first needs parsing.
             */
            private String zongkilometre;
            /**
             * Public like ifgz, so it can be read or written without its accessors.
             */
            public String  zongmishu;
            private String    zongrenshu;
            /**
             * Uses the is prefix, the bean naming convention for a primitive boolean.
             */
            public boolean isIfgz() {
                return ifgz;
            }

            public void setIfgz(boolean ifgz) {
                this.ifgz = ifgz;
            }


            public String getCtcid() {
                return ctcid;
            }

            public String getCtname() {
                return ctname;
            }

            public String getCtremarks() {
                return ctremarks;
            }

            public Object getCtaddress() {
                return ctaddress;
            }

            public String getCttype() {
                return cttype;
            }

            /**
             * Uses the get prefix because the field is a Boolean wrapper, not a primitive.
             */
            public Boolean getIfctstate() {
                return ifctstate;
            }

            public String getUserid() {
                return userid;
            }

            public Object getPicid() {
                return picid;
            }

            public String getCtnotice() {
                return ctnotice;
            }

            public String getClasscode() {
                return classcode;
            }

            public Object getFormCollection() {
                return formCollection;
            }

            public List<?> getClassrytables() {
                return classrytables;
            }

            public Object getCttypename() {
                return cttypename;
            }

            /**
             * Typed Object; callers that treat it as an image address pass it on without
             * converting it.
             */
            public Object getDocaddress() {
                return docaddress;
            }

            public Object getBzuserid() {
                return bzuserid;
            }

            public Object getUsercount() {
                return usercount;
            }

            public String getZongkilometre() {
                return zongkilometre;
            }

            public String getZongmishu() {
                return zongmishu;
            }

            public void setZongmishu(String zongmishu) {
                this.zongmishu = zongmishu;
            }

            public void setCtcid(String ctcid) {
                this.ctcid = ctcid;
            }

            public void setCtname(String ctname) {
                this.ctname = ctname;
            }

            public void setCtremarks(String ctremarks) {
                this.ctremarks = ctremarks;
            }

            public void setCtaddress(Object ctaddress) {
                this.ctaddress = ctaddress;
            }

            public void setCttype(String cttype) {
                this.cttype = cttype;
            }

            public void setIfctstate(Boolean ifctstate) {
                this.ifctstate = ifctstate;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public void setPicid(Object picid) {
                this.picid = picid;
            }

            public void setCtnotice(String ctnotice) {
                this.ctnotice = ctnotice;
            }

            public void setClasscode(String classcode) {
                this.classcode = classcode;
            }

            public void setFormCollection(Object formCollection) {
                this.formCollection = formCollection;
            }

            public void setClassrytables(List<?> classrytables) {
                this.classrytables = classrytables;
            }

            public void setCttypename(Object cttypename) {
                this.cttypename = cttypename;
            }

            public void setDocaddress(Object docaddress) {
                this.docaddress = docaddress;
            }

            public void setBzuserid(Object bzuserid) {
                this.bzuserid = bzuserid;
            }

            public void setUsercount(Object usercount) {
                this.usercount = usercount;
            }

            public void setZongkilometre(String zongkilometre) {
                this.zongkilometre = zongkilometre;
            }

            public String getZongrenshu() {
                return zongrenshu;
            }

            public void setZongrenshu(String zongrenshu) {
                this.zongrenshu = zongrenshu;
            }
        }
    }
}
