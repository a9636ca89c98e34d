// Stand-in for the argument holder of the vendor's 5G kit client SDK (not served by any registry):
// the converted argument list with the type and id of the InteractionArg it came from.
package hmskit.client.core.arg.convert;

import java.util.ArrayList;

public class ArgConverterResult {
    public ArrayList<String> argList;
    public int type;
    public int id;

    public ArgConverterResult(ArrayList<String> argList, int type, int id) {
        this.argList = argList;
        this.type = type;
        this.id = id;
    }
}
