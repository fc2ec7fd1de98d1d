/*
 * A paged reply that adds the page number, the totals and one page of items to the Response status
 * fields.
 */
package com.allano.api;

import java.util.List;

public class Paging<T> extends Response {
    public Integer pageNo;
    public Long totalCount;
    public Integer totalPages;
    public List<T> result;
}
