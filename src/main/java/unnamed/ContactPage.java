/*
 * Holds one page of corporate contacts together with its page index, page size and the total
 * contact count. Values are stored exactly as given, with no range checks. Only contacts and
 * totalCount have getters, so pageIndex and pageSize can be set but not read back here.
 */
package unnamed;

import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;

import java.util.List;

/**
 * 分页所有联系人
 *
 */
public class ContactPage {
    private List<CorporateContactInfoModel> contacts;

    private int totalCount;

    private int pageIndex;

    private int pageSize;

    public ContactPage()
    {
    }

    /**
     * Constructor
     *
     * @param pageIndex     page index
     * @param pageSize      page size
     * @param totalCount    total count
     * @param contacts      contact list
     */
    public ContactPage(int pageIndex, int pageSize, int totalCount, List<CorporateContactInfoModel> contacts)
    {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.totalCount = totalCount;
        this.contacts = contacts;
    }

    public void setPageIndex(int pageIndex)
    {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize)
    {
        this.pageSize = pageSize;
    }

    public void setTotalCount(int totalCount)
    {
        this.totalCount = totalCount;
    }

    /**
     * Returns the stored list reference itself, so the caller's changes show up in this page.
     */
    public List getContacts()
    {
        return this.contacts;
    }

    public void setContacts(List contacts)
    {
        this.contacts = contacts;
    }

    public int getTotalCount()
    {
        return this.totalCount;
    }
}
