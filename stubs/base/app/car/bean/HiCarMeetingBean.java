// Stand-in for the car kit's meeting card data (subject and time shown on the head unit's card).
package base.app.car.bean;

public class HiCarMeetingBean {
}
