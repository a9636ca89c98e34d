/*
 * Chain node that gives its Step and the following node through next.
 */
package unnamed;

public interface StepChain {
    Step getStep();

    StepChain next();
}
