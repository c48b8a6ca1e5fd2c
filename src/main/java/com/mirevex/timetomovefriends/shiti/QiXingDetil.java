/*
 * Plain data holder for a single ride-detail reply. The outer code, message and page block match
 * QiXingMouthList, but here data holds one DataDTOtile instead of a list. That entry adds username
 * and docaddress to the record fields of the list entry. All members are getters and setters with
 * no logic.
 */
package com.mirevex.timetomovefriends.shiti;

/********************骑行详细查看的实体类**********************/
public class QiXingDetil {

    private Integer code;
    private String msg;
    /**
     * Null until set, so callers must check it before reading the record.
     */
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

    public static class DataDTO {

        private Integer dataCount;
        /**
         * Typed Object, so it must be cast before use.
         */
        private Object path;
        private Integer pageIndex;
        private Integer pageSize;
        private Integer pageCount;
        /**
         * A single record, not a List as in the list reply.
         */
        private DataDTOtile data;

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

        public DataDTOtile getData() {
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

        public void setData(DataDTOtile data) {
            this.data = data;
        }

        /**
         * The record mixes Object and String types: csid, userid, duration, kilometre and calorie
         * are untyped, while the count fields and fztime are Strings that can go straight into a
         * TextView.
         */
        public static class DataDTOtile {

            private Object csid;
            private Object userid;
            private String sporttime;
            /**
             * Untyped, so callers cast before use, unlike duccount, which is already text.
             */
            private Object duration;
            private Object kilometre;
            private Object calorie;
            /**
             * Kept as text; no parsing happens here, so arithmetic needs a conversion by the
             * caller.
             */
            private String duccount;
            private String kilcount;
            private String cacount;
            /**
             * Same field that the list adapter passes as the "riqi" extra.
             */
            private String fztime;
            /**
             * Present here but not in the list entry.
             */
            private String username;
            /**
             * Present here but not in the list entry; it may be null or empty.
             */
            private String docaddress;
            /**
             * Appended after the other fields, with its accessors placed last.
             */
            private String pjsd;

            public Object getCsid() {
                return csid;
            }

            public Object getUserid() {
                return userid;
            }

            public String getSporttime() {
                return sporttime;
            }

            public Object getDuration() {
                return duration;
            }

            public Object getKilometre() {
                return kilometre;
            }

            public Object getCalorie() {
                return calorie;
            }

            public String getDuccount() {
                return duccount;
            }

            public String getKilcount() {
                return kilcount;
            }

            public String getCacount() {
                return cacount;
            }

            public String getFztime() {
                return fztime;
            }

            public void setCsid(Object csid) {
                this.csid = csid;
            }

            public void setUserid(Object userid) {
                this.userid = userid;
            }

            public void setSporttime(String sporttime) {
                this.sporttime = sporttime;
            }

            public void setDuration(Object duration) {
                this.duration = duration;
            }

            public void setKilometre(Object kilometre) {
                this.kilometre = kilometre;
            }

            public void setCalorie(Object calorie) {
                this.calorie = calorie;
            }

            public void setDuccount(String duccount) {
                this.duccount = duccount;
            }

            public void setKilcount(String kilcount) {
                this.kilcount = kilcount;
            }

            public void setCacount(String cacount) {
                this.cacount = cacount;
            }

            public void setFztime(String fztime) {
                this.fztime = fztime;
            }

            public String getUsername() {
                return username;
            }

            public String getDocaddress() {
                return docaddress;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setDocaddress(String docaddress) {
                this.docaddress = docaddress;
            }

            public String getPjsd() {
                return pjsd;
            }

            public void setPjsd(String pjsd) {
                this.pjsd = pjsd;
            }
        }
    }
}
