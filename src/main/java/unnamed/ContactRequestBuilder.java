/*
 * Collects a paging parameter and a contact query parameter through chained setters, each
 * returning this builder. Nothing shown here reads them back.
 */
package unnamed;

/**
 * 通讯录数据请求构造器
 *
 */
public class ContactRequestBuilder
{
    private AttendeeRecord pageParam;

    private ContactQueryParam queryParam;

    public ContactRequestBuilder setPageParam(AttendeeRecord pageParam)
    {
        this.pageParam = pageParam;
        return this;
    }

    public ContactRequestBuilder setQueryParam(ContactQueryParam queryParam)
    {
        this.queryParam = queryParam;
        return this;
    }
}
