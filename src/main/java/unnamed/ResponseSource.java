/*
 * Declares one factory method that produces a ResponseData on request.
 */
package unnamed;

public interface ResponseSource {

    ResponseData createResponse();

}
