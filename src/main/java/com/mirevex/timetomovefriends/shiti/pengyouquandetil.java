/*
 * Models the response for a single post. Its shape mirrors the list response, but data wraps
 * exactly one DataDTOPyq instead of a list and also carries a path value. The name, avatar address
 * and counts are typed Object and have no defaults, so a reader must check them for null and
 * convert them before display. The nested DoclistDTO has the same fields as the list response's
 * attachment class but is a separate type, so an object of one can't be passed where the other is
 * expected.
 */
package com.mirevex.timetomovefriends.shiti;

import java.util.List;

public class pengyouquandetil {
    private Integer code;
    private String msg;
    /**
     * Starts null. Code that calls getData().getData() must handle a response that carries no
     * data.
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
        /**
         * A single post, not a list, even though paging fields sit beside it.
         */
        private DataDTOPyq data;
        private Integer dataCount;
        /**
         * Typed Object, so callers must check its runtime type before using it.
         */
        private Object path;
        private Integer pageIndex;
        private Integer pageSize;
        private Integer pageCount;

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

        public DataDTOPyq getData() {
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

        public void setData(DataDTOPyq data) {
            this.data = data;
        }

        /**
         * One post in detail form. wmid, wmname and userid are strings; the remaining fields are
         * untyped.
         */
        public static class DataDTOPyq {
            private String wmid;
            private String wmname;
            private String userid;
            /**
             * Unlike the list entry, these four fields have no defaults and start null.
             * String.valueOf on a missing value yields "null", so check each one before showing
             * it.
             */
            private Object username;
            private Object useraddress;
            private Object commcount;
            private Object wgcount;
            /**
             * Read here through getDoclist, whereas the list entry names its accessor
             * getDoclistDTO.
             */
            private List<DoclistDTO> doclist;
            private Object formCollection;

            public String getWmid() {
                return wmid;
            }

            public String getWmname() {
                return wmname;
            }

            public String getUserid() {
                return userid;
            }

            public Object getUsername() {
                return username;
            }

            public Object getUseraddress() {
                return useraddress;
            }

            public Object getCommcount() {
                return commcount;
            }

            public Object getWgcount() {
                return wgcount;
            }

            /**
             * May return null, so check it before iterating.
             */
            public List<DoclistDTO> getDoclist() {
                return doclist;
            }

            public Object getFormCollection() {
                return formCollection;
            }

            public void setWmid(String wmid) {
                this.wmid = wmid;
            }

            public void setWmname(String wmname) {
                this.wmname = wmname;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public void setUsername(Object username) {
                this.username = username;
            }

            public void setUseraddress(Object useraddress) {
                this.useraddress = useraddress;
            }

            public void setCommcount(Object commcount) {
                this.commcount = commcount;
            }

            public void setWgcount(Object wgcount) {
                this.wgcount = wgcount;
            }

            public void setDoclist(List<DoclistDTO> doclist) {
                this.doclist = doclist;
            }

            public void setFormCollection(Object formCollection) {
                this.formCollection = formCollection;
            }

            /**
             * Holds the same five string fields as the list response's attachment class.
             */
            public static class DoclistDTO {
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
        }
    }
}
