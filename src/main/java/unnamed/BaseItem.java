package unnamed;

import com.huawei.contact.model.ContactDetailModel;

/**
 * A row of a sectioned list: its view type and, for a contact row, the contact it stands for.
 */
public class BaseItem {
    private ContactItemType itemType;

    private ContactDetailModel detailModel;

    public ContactItemType getItemType() {
        return itemType;
    }

    public void setItemType(ContactItemType itemType) {
        this.itemType = itemType;
    }

    public ContactDetailModel getDetailModel() {
        return detailModel;
    }

    public void setContactDetail(ContactDetailModel detailModel) {
        this.detailModel = detailModel;
    }
}
