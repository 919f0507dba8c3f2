package com.lanrelix.shortstories.model;

import com.google.gson.annotations.SerializedName;

/**
 * Paging block of a story list response; total is the number of stories the server holds, an
 * integer sent as a string.
 */
public class Pagination {

    /**
     * Null when the reply omits total; parse it before doing arithmetic.
     */
    @SerializedName("total")
    private String total;

    public String getTotal() {
        return total;
    }
}
