/*
 * Looks up waiting-room attendees from two SDK sources. The conference state API's waiting list
 * serves lookups by user id. The conference manager's waiting-room list, converted to
 * AttendeeInfo, serves matching by identity. Each lookup returns the first match or null.
 */
package unnamed;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.WaitingRoomManagerInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WaitingRoomHelper {
	public AttendeeInfo findWaitingAttendeeById(int userId) {
		List waitingList = NativeSDK.getConfStateApi().getWaitingList();

		if (waitingList == null || waitingList.size() == 0) {
			return null;
		}
		Iterator iterator = waitingList.iterator();
		while (iterator.hasNext()) {
			AttendeeInfo attendeeInfo = (AttendeeInfo) iterator.next();
			if (attendeeInfo.getUserId() != userId) {
				continue;
			}
			return attendeeInfo;
		}
		return null;
	}

	public AttendeeInfo findMatchingAttendee(AttendeeInfo attendeeInfo) {
		if (attendeeInfo == null) {
			return null;
		}
		List attendeeList = getWaitingAttendees();
		if (attendeeList.size() == 0) {
			return null;
		}
		Iterator iterator = attendeeList.iterator();
		while (iterator.hasNext()) {
			AttendeeInfo attendee = (AttendeeInfo) iterator.next();
			// User UUID and client device type must both match, so the same user on another device
			// type is no match.
			if (attendee != null && attendee.getUserUuid().equals(attendeeInfo.getUserUuid())
					&& attendee.getClientDeviceType().equals(attendeeInfo.getClientDeviceType())) {
				return attendee;
			}
		}
		return null;
	}

	public List getWaitingAttendees() {
		// A new list is built on every call and is never null. An absent or empty source gives an
		// empty list.
		ArrayList attendees = new ArrayList();
		List waitingRoomList = NativeSDK.getConfMgrApi().getWaitingRoomManagerList();

		if (waitingRoomList == null || waitingRoomList.size() == 0) {
			return attendees;
		}
		Iterator iterator = waitingRoomList.iterator();
		while (iterator.hasNext()) {
			WaitingRoomManagerInfo info = (WaitingRoomManagerInfo) iterator.next();
			attendees.add(AttendeeInfoConverter.fromWaitingRoomManagerInfo(info));
		}
		return attendees;
	}

}
