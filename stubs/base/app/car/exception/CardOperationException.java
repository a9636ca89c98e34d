// Stand-in for the car kit's failure of a card operation on the head unit.
package base.app.car.exception;

public class CardOperationException extends Exception {
}
