// Stand-in for the Baidu search SDK's result base (a web service, not served by any registry): every
// search result carries an error code, NO_ERROR when the data file had an answer.
package com.baidu.mapapi.search.core;

public class SearchResult {
    /**
     * The ERRORNO enum in this stub has only two codes, while the Baidu SDK's ERRORNO also has
     * others, such as NETWORK_ERROR and KEY_ERROR.
     */
    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }

    public ERRORNO error;

    protected SearchResult(ERRORNO error) {
        this.error = error;
    }
}
