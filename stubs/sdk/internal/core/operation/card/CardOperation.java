// Stand-in for the car kit's card callbacks: the head unit removed a card of the app.
package sdk.internal.core.operation.card;

public interface CardOperation {
    void removeCard(int cardId);
}
