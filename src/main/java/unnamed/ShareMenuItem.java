/*
 * Fixed share entry: one string id serves as checked, unchecked and normal text, alongside a share
 * icon and a view id. It keeps no state.
 */
package unnamed;

public class ShareMenuItem implements CheckableItem {
	@Override
	public int getCheckedText() {
		return HwmconfStringIds.hwmconf_share;
	}

	@Override
	public int getId() {
		return ViewIds.hwmconf_participant_download_link_share;
	}

	@Override
	public int getImage() {
		return DrawableResources.hwmconf_share;
	}

	@Override
	public int getTextRes() {
		return HwmconfStringIds.hwmconf_share;
	}

	@Override
	public int getUnCheckedText() {
		return HwmconfStringIds.hwmconf_share;
	}
}
