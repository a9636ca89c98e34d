/*
 * Wraps a single boolean that is set once by the constructor and afterwards only read.
 */
package unnamed;

public class BooleanHolder {

    private boolean enabled;

    public BooleanHolder(boolean enable){
        this.enabled = enable;
    }

    public boolean getEnabled(){
        return enabled;
    }
}
