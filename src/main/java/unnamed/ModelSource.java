/*
 * Contract for an object that supplies an AutoAnswerMode value.
 */
package unnamed;

public interface ModelSource {

    AutoAnswerMode getSource();
}
