package com.mirevex.timetomovefriends.shiti;

//用户信息数据结构
public class Userinfo {

    private Integer code;
    private String msg;
    private DataDTOX data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataDTOX getData() {
        return data;
    }

    public void setData(DataDTOX data) {
        this.data = data;
    }

    public static class DataDTOX {

        private Integer dataCount;
        private Object path;
        private Integer pageIndex;
        private Integer pageSize;
        private Integer pageCount;
        private DataDTO data;

        public Integer getDataCount() {
            return dataCount;
        }

        public void setDataCount(Integer dataCount) {
            this.dataCount = dataCount;
        }

        public Object getPath() {
            return path;
        }

        public void setPath(Object path) {
            this.path = path;
        }

        public Integer getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(Integer pageIndex) {
            this.pageIndex = pageIndex;
        }

        public Integer getPageSize() {
            return pageSize;
        }

        public void setPageSize(Integer pageSize) {
            this.pageSize = pageSize;
        }

        public Integer getPageCount() {
            return pageCount;
        }

        public void setPageCount(Integer pageCount) {
            this.pageCount = pageCount;
        }

        public DataDTO getData() {
            return data;
        }

        public void setData(DataDTO data) {
            this.data = data;
        }

        public static class DataDTO {

            private String token;
            private String userid;
            private boolean isitperfect;
            private Object lnvitecode;
            private String username;
            private String introduction;
            private String docaddress;
            private Object zongkilometre;
            private Boolean cyclingtype;
            private Boolean walkingtype;
            private Boolean ifmember;
            private boolean blcyctype;
            private boolean blwalktype;

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public boolean isIsitperfect() {
                return isitperfect;
            }

            public void setIsitperfect(boolean isitperfect) {
                this.isitperfect = isitperfect;
            }

            public Object getLnvitecode() {
                return lnvitecode;
            }

            public void setLnvitecode(Object lnvitecode) {
                this.lnvitecode = lnvitecode;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public String getDocaddress() {
                return docaddress;
            }

            public void setDocaddress(String docaddress) {
                this.docaddress = docaddress;
            }

            public Object getZongkilometre() {
                return zongkilometre;
            }

            public void setZongkilometre(Object zongkilometre) {
                this.zongkilometre = zongkilometre;
            }

            public Boolean getCyclingtype() {
                return cyclingtype;
            }

            public void setCyclingtype(Boolean cyclingtype) {
                this.cyclingtype = cyclingtype;
            }

            public Boolean getWalkingtype() {
                return walkingtype;
            }

            public void setWalkingtype(Boolean walkingtype) {
                this.walkingtype = walkingtype;
            }

            public Boolean getIfmember() {
                return ifmember;
            }

            public void setIfmember(Boolean ifmember) {
                this.ifmember = ifmember;
            }

            public boolean isBlcyctype() {
                return blcyctype;
            }

            public void setBlcyctype(boolean blcyctype) {
                this.blcyctype = blcyctype;
            }

            public boolean isBlwalktype() {
                return blwalktype;
            }

            public void setBlwalktype(boolean blwalktype) {
                this.blwalktype = blwalktype;
            }
        }
    }
}
