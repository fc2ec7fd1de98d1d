/*
 * A list reply from the key module, with the page number, total item count and page count added.
 */
package com.allano.api;

public class ResponsePaging<T> extends ResponseArray<T> {
    public Integer pageNo;
    public Long totalCount;
    public Integer totalPages;
}
