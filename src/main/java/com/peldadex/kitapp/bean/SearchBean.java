package com.peldadex.kitapp.bean;

/**
 * Holds SearchTypeBean, the search type that SearchTypeAdapter lists.
 */
public class SearchBean {

    public static class SearchTypeBean {
        private String typename;

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }
    }
}
