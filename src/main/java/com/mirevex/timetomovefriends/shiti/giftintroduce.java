/*
 * Holds a reply with a status code, a message and a data block of page figures plus one DataDTOtil
 * record describing a gift: gifid, iffz, docid, docaddress, gifname, remarks, a creation time and
 * formCollection. The setters come before the getters in each class; that order changes nothing,
 * and each accessor only stores or returns its own field.
 */
package com.mirevex.timetomovefriends.shiti;

//礼品介绍数据结构
public class giftintroduce {

    /**
     * Integer rather than int, so a missing code stays null instead of reading as 0.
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

    public static class DataDTO {

        private Integer dataCount;

        private Object path;

        private Integer pageIndex;

        private Integer pageSize;

        private Integer pageCount;

        /**
         * A single record, not a list, so only one gift fits per reply.
         */
        private DataDTOtile data;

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

        public static class DataDTOtile {

            /**
             * gifid and iffz are Object, so they may hold a number, text or null, and a caller
             * must check the type before casting.
             */
            private Object gifid;

            private Object iffz;

            private String docid;

            private String createtime;

            /**
             * gifname and remarks are null when unset; calling a method on them then throws
             * NullPointerException, so check before display.
             */
            private String gifname;

            private String remarks;

            /**
             * Untyped; whatever was stored comes back as is and must be cast by the reader.
             */
            private Object formCollection;

            /**
             * A String, so it can be passed straight to an image loader or a TextView, unlike the
             * Object docaddress in dianzantail.
             */
            private String docaddress;

            public void setGifid(Object gifid) {
                this.gifid = gifid;
            }

            public void setIffz(Object iffz) {
                this.iffz = iffz;
            }

            public void setDocid(String docid) {
                this.docid = docid;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public void setGifname(String gifname) {
                this.gifname = gifname;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public void setFormCollection(Object formCollection) {
                this.formCollection = formCollection;
            }

            public void setDocaddress(String docaddress) {
                this.docaddress = docaddress;
            }

            public Object getGifid() {
                return gifid;
            }

            public Object getIffz() {
                return iffz;
            }

            public String getDocid() {
                return docid;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getGifname() {
                return gifname;
            }

            public String getRemarks() {
                return remarks;
            }

            public Object getFormCollection() {
                return formCollection;
            }

            public String getDocaddress() {
                return docaddress;
            }
        }
    }
}
