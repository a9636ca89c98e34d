/*
 * Callbacks for a subscription, each item, completion and errors.
 */
package unnamed;

public interface ResultObserver {

  void onComplete();

  void onError(Throwable e);

  void onSubscribe(Subscription subscription);

  void onNext(Object item) ;
}
