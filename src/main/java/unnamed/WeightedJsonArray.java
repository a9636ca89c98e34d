package unnamed;

import org.json.JSONArray;

//A json array that provides an index that corresponds to its weight
//Weight increases by 1 per item + 1 for the array itself when it is nested within another array
public class WeightedJsonArray extends JSONArray implements IndexProvider {

    /**
     * Weight starts at 2, so an empty array's index is 2 + (0 - 1) = 1, and two plain items give
     * 3. A nested array with one item adds 2, giving an outer index of 4.
     */
    private int weight = 2;

    @Override
    public int getIndex() {
        return weight + (length() - 1);
    }

    @Override
    public JSONArray put(Object value) {
        // Only IndexProvider values add their index to the weight.
        if (value instanceof IndexProvider) {
            weight += ((IndexProvider) value).getIndex();
        }

        return super.put(value);
    }
}
