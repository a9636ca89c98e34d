/*
 * Invite toolbar item with a fixed id and participant-add image. Its text, checked and unchecked
 * labels all return the same invite string.
 */
package unnamed;

public class InviteMenuItem implements CheckableItem {
	@Override
	public int getId() {
		return ViewIds.hwmconf_menu_invite;
	}

	@Override
	public int getImage() {
		return DrawableResources.hwmconf_participant_add;
	}

	@Override
	public int getTextRes() {
		return HwmconfStringIds.hwmconf_toolbar_btn_invite_str;
	}

	@Override
	public int getCheckedText() {
		return HwmconfStringIds.hwmconf_toolbar_btn_invite_str;
	}

	@Override
	public int getUnCheckedText() {
		return HwmconfStringIds.hwmconf_toolbar_btn_invite_str;
	}
}
